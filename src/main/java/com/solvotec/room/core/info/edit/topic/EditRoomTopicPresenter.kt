/*
 * Validates the dialog's input, normalises it and sends it to NetData.Room.editRoomTopic inside a
 * coroutine with a loading indicator. It then shows a toast with the failure message, or confirms
 * success and hands the returned topic to the view.
 */
package com.solvotec.room.core.info.edit.topic

import android.text.Editable
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.R
import app.common.flow.ApiResult
import net.NetData

class EditRoomTopicPresenter : BasePresenterImp<EditRoomTopicContract.View>(), EditRoomTopicContract.Presenter {

    override fun updateTopic(roomId: String?, text: Editable?) {
        // A missing room id or text returns silently, with no toast and no request.
        if (roomId.isNullOrEmpty() || text == null) return

        // Trim runs before newline removal. For example, "  Chess\nnight \n" becomes
        // "Chess\nnight" and then "Chessnight".
        val roomTopic = text.trim().toString().replace("\n", "")
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.editRoomTopic(roomId, roomTopic)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> showToast(result.exception.message)
                else -> {
                    showToast(R.string.text_success)
                    mView?.onTopicUpdated(result.data.roomTopic)
                }
            }
        }
    }

}
