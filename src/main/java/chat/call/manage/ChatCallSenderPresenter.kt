/*
 * Starts an outgoing chat call and handles its failures. checkPermissionBeforeCall is the entry
 * point: it checks the call permission, asks for it if missing, and shows a go-to-settings dialog
 * when refused. Once granted, startCall creates the room behind a loading dialog and passes the
 * result to the manager. Failure codes are routed to manager actions. getFaceIdAuthInfo fetches a
 * face recognition URL and hands it to the manager for routing.
 */
package chat.call.manage

import app.common.flow.ApiResult
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.LoadingDialogHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.permission.PermissionHelper
import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasicPresenter
import net.NetData
import request.model.CreateChatCall

class ChatCallSenderPresenter(private val mManage: ChatCallSenderManager) : BasicPresenter() {

    companion object {
        const val TAG = "ChatCallSenderPresenter"
    }

    /**
     * 开启聊聊通话
     */
    private fun startCall(targetUserId: String, isVideoCall: Boolean) {
        LogHelper.instance.logInfo(
            TAG,
            "call : targetUserId = $targetUserId  ,  isVideoCall : $isVideoCall"
        )
        doOnCoroutine {
            // Voice calls send cameraBanned 1 and supportSDK [4], video calls send 0 and [5];
            // micBanned is always 0.
            val requestBody = CreateChatCall(
                callee = targetUserId,
                //是否隐藏摄像头
                cameraBanned = if (isVideoCall) 0 else 1,
                micBanned = 0,
                supportSDK = listOf(if (isVideoCall) 5 else 4),
            )
            // The loading dialog covers only the createRoom request and is dismissed before either
            // branch runs.
            LoadingDialogHelper.instance.show()
            //创建房
            val apiResult = NetData.ChatCall.instance.createRoom(requestBody)
            LoadingDialogHelper.instance.dismiss()
            if (apiResult is ApiResult.Success) {//成功
                mManage.onChatCallStarted(apiResult.data)
            } else {//失败
                // A result that is neither Success nor Failure gives no error, so the code falls
                // back to -2 with an empty message and matches no branch.
                val error = (apiResult as? ApiResult.Failure)?.error
                val msg = error?.message.orEmpty()
                // For example, code 16000 with message m calls routeToVipCharge(m) and then still
                // shows m as a toast.
                when (error?.code ?: -2) {
                    14010 -> {
                        mManage.showErrorDialog(msg)
                    }
                    16000 -> {
                        mManage.routeToVipCharge(msg)
                    }
                    16005 -> {
                        mManage.openCallPage()
                    }
                    18005 -> {
                        mManage.showFaceIdConfirmDialog(msg)
                    }
                    else -> {}
                }
                // The toast runs after every failure, including the codes handled above, and shows
                // an empty message when none was returned.
                ToastHelper.showShort(msg)
            }
        }
    }


    fun checkPermissionBeforeCall(targetUserId: String, isVideoCall: Boolean) {
        LogHelper.instance.logInfo(
            TAG,
            "checkPermissionBeforeCall : targetUserId = $targetUserId"
                    + " , isVideoCall = $isVideoCall"
        )
        // The helper suspends while permission is requested, so it runs inside doOnCoroutine.
        doOnCoroutine {
            sCheckPermissionBeforeCall(targetUserId, isVideoCall)
        }
    }

    private suspend fun sCheckPermissionBeforeCall(targetUserId: String, isVideoCall: Boolean) {
        LogHelper.instance.logInfo(
            TAG,
            "checkPermissionBeforeCall: targetUserId = $targetUserId , is video call = $isVideoCall"
        )
        //视频通话与语音通话使用不同的权限类型
        val requestPermission =
            if (isVideoCall) 27 else 26
        if (PermissionHelper.checkGranted(mManage.getContext(), requestPermission)) {//聊聊权限
            startCall(targetUserId, isVideoCall)
        } else {
            // Only a failed request reaches the settings dialog; a successful one starts the call
            // at once.
            val requestResult =
                PermissionHelper.requestPermission(mManage.getContext(), requestPermission)
            if (requestResult.isSuccess) {
                startCall(targetUserId, isVideoCall)
            } else {
                //没有权限则弹窗提示去设置页开启
                showPermissionDialog()
            }
        }

    }

    fun showPermissionDialog() {
        val context = mManage.getContext()
        // The dialog's positive button opens the permission settings; no callback reports whether
        // the user granted it there.
        val result = NoticeDialogUtil(context).createDialog(
            CommonNoticeDialogParams(
                title = getString(R.string.permission_request_denied_title),
                content = getString(R.string.permission_request_denied_content),
                positiveText = getString(R.string.permission_dialog_go_to_settings),
                onPositiveClick = {
                    PermissionHelper.openPermissionSettings()
                },
                supportDarkModel = true
            )
        )
        result.show()
    }

    /**
     * 获取人脸识别的URL
     */
    fun getFaceIdAuthInfo() {
        LogHelper.instance.logInfo(TAG, "getFaceIdAuthInfo")
        doOnCoroutine {
            val apiResult = NetData.User.getRealnameFaceRecognition()
            if (apiResult is ApiResult.Failure) {
                ToastHelper.showShort(apiResult.error.message.orEmpty())
                return@doOnCoroutine
            }
            // Any result that isn't a Failure is treated as Success here; a null or empty URL ends
            // the call silently.
            val url = (apiResult as ApiResult.Success).data.url
            if (url.isNullOrEmpty()) {
                return@doOnCoroutine
            }
            mManage.routeToFaceIdAuth(url)
        }
    }

}
