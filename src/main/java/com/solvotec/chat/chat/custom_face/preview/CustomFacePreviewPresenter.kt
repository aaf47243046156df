/*
 * Implements the preview presenter: each request runs in a coroutine that moves the repository or
 * file work onto the app's common dispatcher, then returns to the attached view. The view
 * reference may be null by the time results arrive.
 */
package com.solvotec.chat.chat.custom_face.preview

import app.helper.AppScopeHelper
import app.log.ToastHelper
import app.log.getString
import app.msglistener.MsgManager
import com.solvotec.chat.R
import com.solvotec.chat.chat.custom_face.helper.CustomFaceHelper
import com.solvotec.chat.chat.custom_face.preview.CustomFacePreviewContract.Presenter
import com.solvotec.chat.chat.custom_face.preview.CustomFacePreviewContract.View
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class CustomFacePreviewPresenter : BasePresenterImp<View>(), Presenter {

    override fun loadMsg(
        convId: String,
        type: ConvType,
        lastMsg: V2TIMMessage?,
        messageId: String?
    ) {
        doOnCoroutine {
            try {
                val list = withContext(AppScopeHelper.commonDispatcher) {
                    MsgManager.loadMediaMsgData(
                        convId = convId,
                        type = type,
                        lastMsg = lastMsg,
                        previous = false,
                        isPicLoad = true,
                        messageId = messageId,
                        isImagePaint = false
                    )
                }

                // The safe call drops the list if the view has detached while loading ran.
                mView?.showMediaMsg(list)

            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation is expected when the coroutine's scope ends, so it gets no toast;
                // any other failure shows its message.
                if (e !is CancellationException) {
                    ToastHelper.showShort(e.message)
                }
            }
        }
    }

    override fun saveAsCustomFace(path: String) {
        doOnCoroutine {
            // The loading indicator covers the whole save and is hidden before any result is
            // reported.
            showLoading(getString(R.string.handing_please_wait))
            val isSuccess = withContext(AppScopeHelper.commonDispatcher) {
                CustomFaceHelper.saveCustomFace(path)
            }
            hidLoading()

            if (isSuccess) {
                mView?.saveCustomFaceSuccess()
            }
            // A toast is shown either way, with the success or failure text chosen by the same
            // flag.
            showToast(if (isSuccess) R.string.success else R.string.share_restore_fail)
        }
    }
}
