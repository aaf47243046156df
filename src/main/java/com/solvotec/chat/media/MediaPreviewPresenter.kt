/*
 * Loads a page of media messages for a conversation on a coroutine, runs the MsgManager query
 * inside withCommonContext, then hands the list and a page flag back to the attached view.
 * Failures are printed, and every failure except coroutine cancellation is also shown to the user
 * as a short toast.
 */
package com.solvotec.chat.media

import app.helper.withCommonContext
import app.log.ToastHelper
import app.msglistener.MsgManager
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.concurrent.CancellationException

class MediaPreviewPresenter : BasePresenterImp<MediaPreviewContract.View2>(),
    MediaPreviewContract.Presenter {

    companion object {
        const val TAG = "MediaPreviewPresenter"
    }

    override fun loadMsg(
        convId: String,
        type: ConvType,
        lastMsg: V2TIMMessage?,
        getLocalNewMsg: Boolean,
        loadCurrentMsg: Boolean,
        messageId: String?,
        isFirstPreLoad: Boolean
    ) {
        doOnCoroutine {
            try {
                val msgData = withCommonContext {
                    MsgManager.loadMediaMsgData(
                        convId,
                        type,
                        lastMsg,
                        getLocalNewMsg,
                        loadCurrentMsg,
                        messageId,
                        isFirstPreLoad
                    )
                }
                // true when fewer messages than a full page came back
                val hasMore =
                    if (isFirstPreLoad) msgData.size < 30 else msgData.size < 100
                // First preloads compare against 30 and later loads against 100, so 25 results
                // give true on a first preload and 99 give true otherwise; if no view is attached,
                // the result is dropped.
                mView?.onMessagesLoaded(
                    msgData,
                    hasMore,
                    getLocalNewMsg,
                    loadCurrentMsg
                )
            } catch (e: Exception) {
                e.printStackTrace();
                if (e !is CancellationException) {
                    ToastHelper.showShort(e.message)
                }
            }
        }
    }
}
