/*
 * Handles two view actions. getRoomOwnerInfo fetches a user's profile and passes its head URL to
 * the view, and ignores a failed fetch. share sends a room invitation to a user or a group, and
 * shows the error message as a toast if the request fails. When the request succeeds, share shows
 * a success toast and dismisses the view, and for a single user it first hands that user's id to
 * the chat presenter. Both requests run inside doOnCoroutine.
 */
package com.solvotec.room.share

import app.chat.call2.ChatPresenter
import app.common.flow.ApiResult
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.getString
import app.model2.VisitorInfo
import app.room.LocalRoomShareInfo
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.R
import net.NetData

class RoomSharePresenter : BasePresenterImp<ShareContract.View2>(), ShareContract.Presenter {

    companion object{
        const val TAG = "RoomSharePresenter"
    }

    override fun getRoomOwnerInfo(ownerId: String){
        doOnCoroutine {
            val userInfo=NetData.User.getUserInfo(ownerId)

            // A failed profile fetch returns without changing the avatar, so the view keeps
            // whatever it already shows.
            if (userInfo is ApiResult.Failure) return@doOnCoroutine
            val visitInfo: VisitorInfo = userInfo.data
            mView?.onAvatarChanged(visitInfo.user.headUrl)
        }

    }
    override fun share(shareInfo: LocalRoomShareInfo?, id: String?, isGroup: Boolean) {
        // A missing share info or a null or empty target id returns before any request is made.
        if(shareInfo == null || id == null || id.isEmpty()){
            return
        }
        doOnCoroutine {
            val result = NetData.Room.inviteJoinRoom(shareInfo.shareId,id, isGroup)
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
                return@doOnCoroutine
            }
            // Only a one-to-one invite sets the chat presenter's current user id. If the router
            // has no ChatPresenter, a warning is logged and the safe call skips setCurrentUserId.
            if(!isGroup){
                RouterHelper.getService(ChatPresenter::class.java).apply {
                    if(this==null){
                        LogHelper.logWarn(TAG, "ConvDataSourceExportHandle is null")
                    }
                }?.setCurrentUserId(id)
            }
            showToast(getString(R.string.share_send_success))
            mView?.dismiss()
        }
    }
}
