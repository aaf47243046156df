package app.room.manage

import app.common.flow.ApiResult
import app.log.ToastHelper
import com.solvotec.commonbase.base.BasicPresenter
import netdata.NetData

class RoomPkNoticePresenter(private val mange: PkInviteManager) : BasicPresenter() {

    fun handlePkInvite(roomId: String, isAccept: Boolean) {
        doOnCoroutine {
            val result = NetData.Room.respondRoomPk(roomId, isAccept)
            // On failure, show the exception message. On success, show a toast when accepted and dismiss every
            // invite through mange.
            if (result is ApiResult.Failure) {
                ToastHelper.showShort(result.exception.message)
            } else {
                if (isAccept) ToastHelper.showShortRes(R.string.room_pk_on_battle)
                mange.dismissAll()
            }
        }
    }
}
