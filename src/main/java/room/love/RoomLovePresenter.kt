/*
 * Sends love-room seat changes to the server, showing a loading dialog during the request and a
 * toast on failure.
 */
package room.love

import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.log.ToastHelper
import com.solvotec.commonbase.base.BasicPresenter
import net.NetData

class RoomLovePresenter : BasicPresenter() {
    /**
     * 调整互动席位
     */
    fun changeInteractSeat(roomId: String?, seatIndex: Int) {
        // A null or empty room id sends nothing.
        if (roomId.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            LoadingDialogHelper.instance.show()
            // The server index is one above the pair index, so pair 2 is sent as 3. The dialog is
            // dismissed before the result is checked.
            val result = NetData.Room.changeSeat(seatIndex + 1, roomId)
            LoadingDialogHelper.instance.dismiss()
            // Success needs no action here; a Failure shows its exception message.
            when (result) {
                is ApiResult.Success -> Unit

                is ApiResult.Failure -> {
                    ToastHelper.showShort(result.exception.message)
                }

                else -> ToastHelper.showShort("")
            }
        }
    }
}
