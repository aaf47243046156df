package callback

import com.solvotec.commonbase.dao.resp.RoomMember

/** Taps in the room's message and barrage views that the room screen handles. */
interface ChatMessageListener {
    fun onIdentityClick(identity: String)

    fun onMemberClick(member: RoomMember, roomId: String)

    fun onLinkClick(link: String)
}
