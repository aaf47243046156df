/*
 * Callback through which member UI asks its host to open a member dialog, show a custom toast or
 * show a member's info.
 */
package app.room.member

import app.model2.TipInfo
import com.solvotec.commonbase.dao.resp.RoomMember

interface RoomCoreMemberDialogListener {
    fun showMemberDialog(identity: String, isMysterious: Boolean = false)
    fun showCustomToast(customToastInfo: TipInfo)
    fun showMemberInfo(member: RoomMember?)
}
