package com.solvotec.call.invite

import app.call.CallCallback
import app.call.CallHelper
import app.common.flow.ApiResult
import app.log.JsonHelper
import app.log.LogHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.CallInfo
import java.lang.ref.WeakReference
import netdata.NetData

/**
 * The outgoing call's waiting page: waits for the callee's answer through [CallHelper], then
 * opens the call; cancelling ends the call on the server.
 */
class CallInviteWaitingPresenter : BasePresenterImp<CallInviteContract.InviteView>(),
    CallInviteContract.InvitePresenter {

    companion object {
        const val TAG = "CallInviteWaitingPresenter"
    }

    private val callback = object : CallCallback {
        override val key: Long = System.nanoTime()

        /** The callee answered: [videoRoomId] is the room both join; null when the answer was unreadable. */
        override fun onResponse(videoRoomId: String?) {
            if (videoRoomId == null) {
                mView?.cancel()
                return
            }
            fetchFinishInfo(videoRoomId)
        }

        /** The callee refused. */
        override fun onDataReceived(data: Any?) {
            LogHelper.logInfo(TAG, "call refused $data")
            mView?.stopAudio()
            mView?.cancel()
        }

        /** The call ended elsewhere (for example, the login expired). */
        override fun onStarted() {
            mView?.finishWaitingPage()
        }
    }

    override fun init(roomId: String) {
        LogHelper.logInfo(TAG, "init roomId:$roomId")
        CallHelper.setCallResponseCallback(WeakReference(callback))
    }

    fun unregisterCallback() {
        CallHelper.removeCallResponseCallback(callback.key)
    }

    override fun endCall(roomId: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Call.endCall(roomId)
            hidLoading()
            if (result is ApiResult.Failure) LogHelper.logWarn(TAG, "endCall failure ${result.exception.message}")
            unregisterCallback()
            mView?.stopAudio()
            mView?.finishWaitingPage()
        }
    }

    /** Loads the answered call's details and opens the call with them. */
    override fun fetchFinishInfo(roomId: String) {
        doOnCoroutine {
            val result = NetData.Call.getCallDetail(roomId)
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                mView?.cancel()
                return@doOnCoroutine
            }
            val info = JsonHelper.deserialize<CallInfo>(JsonHelper.toJson((result as ApiResult.Success).data)) ?: run {
                mView?.cancel()
                return@doOnCoroutine
            }
            mView?.toCall(info)
        }
    }

    override fun detachView() {
        unregisterCallback()
        super.detachView()
    }
}
