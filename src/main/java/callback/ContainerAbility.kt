package callback

import com.solvotec.commonbase.dao.resp.RoomMember

/** What the barrage views ask of their container: links, user and avatar taps, a finished barrage. */
interface ContainerAbility {
    fun onLinkClick(link: String)

    fun onUserClick(memberId: String)

    fun onBarrageFinished()

    fun onAvatarClick(member: RoomMember, roomId: String)
}
