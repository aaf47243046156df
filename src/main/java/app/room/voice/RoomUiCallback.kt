/*
 * Screen-level actions the room delegates: toasts, hiding the overlay, dynamic or static
 * backgrounds, and showing an interact apply.
 */
package app.room.voice

import app.model2.TipInfo
import com.solvotec.commonbase.dao.resp.RoomMember

internal interface RoomUiCallback {
    fun showCustomToast(customToastInfo: TipInfo)
    fun setOverlayHidden(hide: Boolean)
    fun setBackgroundRes(dynamicBackgroundRes: String?, staticBackgroundRes: String?)
    fun showInteractApply(roomMember: RoomMember)
}
