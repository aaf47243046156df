/*
 * Sends the call-page requests on a coroutine and reports the results to the attached view:
 * replying to a keep-duration share, switching the mike or camera, and leaving the room. Each
 * method shows loading, calls NetData, hides loading, and on failure toasts the server message. On
 * success, media changes and hang-ups update ChatCallCoreService before the view is told. View
 * callbacks go through the nullable mView, so they are skipped when no view is attached.
 */
package com.solvotec.chat.call.page

import app.model.ChatCallMediaStatusChangeResult
import app.common.flow.ApiResult
import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import chat.call.core.ChatCallCoreService
import app.log.ToastHelper
import net.NetData

class ChatCallPresenter:BasePresenterImp<ChatCallContract.View2>() ,ChatCallContract.Presenter{



    override fun confirmKeepDurationShareConfig(
        roomId: String,
        keepShareOperateId: String,
        agree: Boolean
    ) {

        doOnCoroutine {
            showLoading()
            val responseData = NetData.ChatCall.instance.replySharingContinue(roomId,keepShareOperateId,agree)
            // Loading is hidden as soon as the request returns and before the result is checked,
            // so both branches leave it hidden.
            hidLoading()
            if (responseData.isFailure){
                ToastHelper.showShort(responseData.msg())
            }else{
                // A refusal is still a success and reaches onKeepDurationSuccess, only without the
                // confirmation toast.
                if (agree){
                    ToastHelper.showShortRes(R.string.chat_call_keep_duration_share_yes_byn)
                }
                mView?.onKeepDurationSuccess()
            }
        }

    }

    override fun changeMediaStatus(roomId: String?, mike: Boolean, currentOpening: Boolean?) {
        if (roomId.isNullOrEmpty()||currentOpening==null){
            return
        }
        // A device open now is closed: the callers pass true to turn it off, false to turn it on.
        val isClose = currentOpening
        doOnCoroutine {
            showLoading()
            val responseData = NetData.Chat.changeMediaStatus(roomId,UserInfoManager.getIdentity(),mike,isClose)
            hidLoading()
            if (responseData.isFailure){
                showToast(responseData.msg())
                // Only an ApiResult.Failure carrying code 16000 or 16005 gets a view callback on
                // top of the toast; any other code or failure type only toasts.
                when((responseData as? ApiResult.Failure)?.exception?.errorCode){
                    16000 ->{
                        mView?.showPromptTip("31")
                    }
                    16005 ->{
                        mView?.showCallError(11)
                    }
                }
                return@doOnCoroutine
            }
            //数据同步
            ChatCallCoreService.forceRefreshCallInfo()
            // 视频操作且 isClose 为 false 时，展示分享信息
            if (!mike&&!isClose){
                // Typed once NetData.Chat.changeMediaStatus returns ApiResult<ChatCallMediaStatusChangeResult>.
                val shareData = (responseData as? ApiResult.Success<*>)?.data as? ChatCallMediaStatusChangeResult
                val nickname = shareData?.videoDurationSharedNickname
                val operateId = shareData?.keepShareOperateId
                // Both fields must be non-empty, so a response of another type or a missing field
                // shows nothing.
                if (!nickname.isNullOrEmpty() && !operateId.isNullOrEmpty()){
                    mView?.showShareInfo(nickname, operateId)
                }
            }

        }
    }


    override fun hangUpCall(roomId: String?) {
        if (roomId.isNullOrEmpty()){
            return
        }
        doOnCoroutine {
            showLoading()
            val responseData = NetData.Chat.leaveRoom(roomId)
            hidLoading()
            if (responseData.isFailure){
                showToast(responseData.msg())
                return@doOnCoroutine
            }
            // Local call state is torn down only after the server confirms the leave; on failure
            // the call stays up locally.
            ChatCallCoreService.hangUpCall()
            mView?.onHangUpSuccess()
        }
    }
}
