/*
 * Callback reporting the chosen room member, which may be null.
 */
package gift

import com.solvotec.commonbase.dao.resp.RoomMember

interface RoomMemberListener {
    fun onMemberSelected(member: RoomMember?)
}
