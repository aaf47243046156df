/*
 * Deletes a chat message only after the user confirms it in a dialog. onDelete builds and shows
 * the dialog. Its positive button calls confirmDelete, which reports the click and asks MsgManager
 * to delete the message. updateUICallback runs only if the deletion succeeds; a failure shows a
 * toast instead.
 */
package com.solvotec.chat.chat.handler

import android.content.Context
import com.solvotec.chat.R
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.EventReporter
import app.im.ResultCallback
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.msglistener.MsgManager
import com.tencent.imsdk.v2.V2TIMMessage

class MsgDeleteHandlerImpl(private val mContext: Context) : MsgDeleteHandler {
    /**
     * 确定删除
     */
    private fun confirmDelete(
        strConvType: String?,
        convId: String?,
        strMsgType: String?,
        msgId: String?,
        timMsg: V2TIMMessage,
        updateUICallback: () -> Unit) {
        // 上报
        EventReporter.reportDeleteMsgConfirmClick(
            convId ?: "", strConvType ?: "",
            msgId ?: "", strMsgType ?: ""
        )
        // timMsg is non-null here because onDelete returns early on null. Null ids were sent to
        // the report as empty strings.
        MsgManager.deleteMsg(timMsg, object : ResultCallback {
            override fun onSuccess() {
                updateUICallback.invoke()
            }

            // The code and msg are not shown to the user, who sees only a fixed toast. The UI
            // callback is not called.
            override fun onError(code: Int, msg: String) {
                ToastHelper.showShort("Message delete failure")
            }
        })
    }


    /**
     * 执行删除消息的入口，会显示删除弹窗
     */
    override fun onDelete(
        strConvType: String?,
        convId: String?,
        strMsgType: String?,
        msgId: String?,
        timMsg: V2TIMMessage?,
        updateUICallback: () -> Unit
    ) {
        // With no message nothing is shown, and updateUICallback is never invoked.
        if (timMsg == null) {
            LogHelper.logInfo(TAG, "onDelete: tim msg is null")
            return
        }
            // The lambda captures every argument, so nothing is reported or deleted unless the
            // positive button is clicked.
            val deletePopsParam = CommonNoticeDialogParams(
                title = getString(R.string.cq_chat_record_delete_alert_title),
                content = getString(R.string.cq_chat_record_delete_alert_content),
                positiveText = getString(R.string.cq_chat_record_delete_alert_sbmt),
                negativeText = getString(R.string.cq_chat_record_delete_alert_resc),
                onPositiveClick = {
                    confirmDelete(
                        strConvType, convId, strMsgType, msgId, timMsg, updateUICallback
                    )
                }
            )
            NoticeDialogUtil(mContext).createDialog(deletePopsParam).show()
    }

    companion object {
        private const val TAG = "MsgDeleteHandlerImpl"
    }
}
