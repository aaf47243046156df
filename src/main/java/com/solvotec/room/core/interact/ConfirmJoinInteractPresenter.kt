/*
 * Backs the join-interaction dialog with two network flows run through doOnCoroutine. One fetches
 * a face recognition URL and hands it to the view. The other confirms a room join, reports the
 * outcome and toasts any failure message, then either offers face authentication or closes the
 * dialog. View calls go through the nullable mView, so they are skipped once no view is attached.
 */
package com.solvotec.room.core.interact

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.kt.asFailure
import com.solvotec.commonbase.kt.asSuccess
import com.solvotec.commonbase.kt.isFailure
import app.common.flow.ApiResult
import app.helper.EventReporter
import netdata.NetData

class ConfirmJoinInteractPresenter : BasePresenterImp<JoinInteractContract.JoinInteractView>(),JoinInteractContract.JoinInteractPresenter{
    /**
     * Loading is hidden before the result is checked, so it clears on failure too; a null or empty
     * URL ends the flow silently.
     */
    override fun getFaceIdAuthInfo() {
        doOnCoroutine {
            showLoading()
            val res = NetData.User.getRealnameFaceRecognition()
            hidLoading()
            if (res.isFailure) {
                showToast(res.asFailure().error.message.orEmpty())
                return@doOnCoroutine
            }
            res.asSuccess().data.urlValue
                .takeUnless { s ->
                    s.isNullOrEmpty()
                }?.let { url ->
                    mView?.toFaceIdAuth(url)
                }

        }
    }

    override fun joinInteract(roomId: String, applyIndex: Int?) {
        doOnCoroutine {
            val res = NetData.Room.confirmInteract(roomId, true, true,  applyIndex)
            if (res.isFailure) {
                EventReporter.reportRoomJoinMicWindowVoiceJoin("确认上麦失败：${res.asFailure().error.message.orEmpty()}")
                showToast(res.asFailure().error.message.orEmpty())
                // This error code means the user has to pass face verification first
                if (res.asFailure().error.code == 18005) {
                    mView?.showFaceIdAuthDialog()
                }
            } else {
                (res as? ApiResult.Success<*>)?.message?.let { message ->
                    mView?.showMessage(message)
                }
                EventReporter.reportRoomJoinMicWindowVoiceJoin("确认上麦成功}")
                mView?.closeDialog()
            }


        }
    }
}
