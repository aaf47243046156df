/*
 * Member-panel input: members to show, apply visibility, and the applying member.
 */
package calderia

import com.solvotec.commonbase.dao.resp.RoomMember

data class CaldeRiaInteractState(
    val members: List<RoomMember>,
    val supportShowApply: Boolean,
    val applyingMember: RoomMember?
)
