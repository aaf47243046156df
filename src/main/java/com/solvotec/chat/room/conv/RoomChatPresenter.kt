/*
 * Sends a room invitation into an existing conversation and reports the outcome as a toast, with
 * the loading indicator shown only while the network call runs.
 */
package com.solvotec.chat.room.conv

import app.chat.call2.ChatPresenter
import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import app.common.flow.ApiResult
import app.helper.RouterHelper
import net.NetData

class RoomChatPresenter : BasePresenterImp<RoomConvContract.View2>(), RoomConvContract.Presenter {
    private val mConvDataSourceExportHandle by lazy {
        RouterHelper.getService(ChatPresenter::class.java)
    }

    override fun inviteJoinRoom(roomId: String, convInfo: OpenConvInfo) {
        showLoading()
        doOnCoroutine {
            // Only group conversations are flagged to the server as groups, and every other
            // conversation type is sent as non-group.
            val isGroup = convInfo.type == ConvType.Group
            val result = NetData.Room.inviteJoinRoom(roomId, convInfo.convId, isGroup)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
                return@doOnCoroutine
            }
            if (isGroup) {
                // The lazily looked-up service can be null, and then this step is skipped without
                // notice.
                mConvDataSourceExportHandle?.setCurrentUserId(convInfo.convId)
            }
            showToast(R.string.room_share_send_success)
        }
    }
}
