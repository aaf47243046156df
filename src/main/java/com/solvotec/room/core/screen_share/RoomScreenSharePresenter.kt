/*
 * Asks the server to start a screen share or to report its status, then sends the result to the
 * view, to RoomHelper or to a toast. Each request shows loading first and hides it as soon as the
 * response returns, before any branch runs. A request with an empty room ID, or an empty token for
 * status reports, is dropped without showing loading or making a network call.
 */
package com.solvotec.room.core.screen_share

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.R
import log.AppLogger
import app.log.ToastHelper
import netdata.NetData
import app.room.video.RoomHelper

class RoomScreenSharePresenter : BasePresenterImp<RoomScreenShareContract.View2>(),
    RoomScreenShareContract.Presenter {

    override fun applyScreenShare(roomId: String, isVideoAndAudio: Boolean) {
        if (roomId.isEmpty()) return
        showLoading()
        doOnCoroutine {
            val result = NetData.Room.applyScreenShare(roomId, isVideoAndAudio)
            hidLoading()
            if (result.isFailure) {
                showToast(result.error.message ?: "")
                // A failure always toasts its message first; codes 16000 and 16005 then also send
                // the view to the share page or to permission settings, and any other code only
                // toasts.
                when (result.error.code) {
                    16000 -> mView?.openSharePage(isVideoAndAudio)
                    16005 -> mView?.openPermissionSettings()
                }
                return@doOnCoroutine
            }

            with(result.data) {
                // A share starts only on a successful response with a non-empty token; every other
                // response falls through to the generic request_error toast.
                if (isSuccess && !token.isNullOrEmpty()) {
                    mView?.startScreenShare(token!!, isVideoAndAudio)
                    return@doOnCoroutine
                }
            }

            showToast(R.string.request_error)
        }
    }

    override fun reportScreenShareStatus(roomId: String, token: String, close: Boolean) {
        AppLogger.d("RoomScreenSharePresenter", "reportScreenShareStatus close  $close")
        if (roomId.isEmpty()) return
        if (token.isEmpty()) return
        showLoading()
        doOnCoroutine {
            val result = NetData.Room.setScreenShareStatus(roomId, token, close)
            hidLoading()
            if (result.isFailure) {
                showToast(result.error.message ?: "")
                // A failed report while opening (close is false) still stops the local share.
                if (!close) RoomHelper.stopScreenShare()
                return@doOnCoroutine
            }
            // A null stopFlag counts as false.
            val success = result.data.stopFlag == true
            // Closing, or a stopFlag of true, stops the local share and toasts; otherwise the view
            // is closed without calling stopScreenShare.
            if (close || success) {
                RoomHelper.stopScreenShare()
                ToastHelper.showShortRes(R.string.share_stop_success)
            } else {
                mView?.close()
            }
        }
    }
}
