/*
 * Handles the answering side of an incoming call invite: accepting, refusing, and then joining the
 * video room once the call service responds. Accepting goes through an optional interception
 * check, then a permission check that runs type 12 and then type 13 before the server is told the
 * answer. Refusing reports the click and sends the answer directly. All network work runs in
 * launches of one shared main-thread scope. The object's init registers RoomCallback with
 * CallHelper, so responses only arrive once something has touched this object, and each response
 * leads to joinVideoRoom.
 */
package call.invite

import android.app.Activity
import android.content.Intent
import app.base.BaseApplication
import app.call.CallCallback
import app.call.CallHelper
import app.chat.call2.CallActionView
import app.common.flow.ApiResult
import app.dialog.CommonDialog
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.ext.isActivityReady
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.permission.PermissionHelper
import app.util2.ActivityUtils
import app.util2.AppInfo
import com.solvotec.commonbase.base.activity.BaseKtActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import netdata.NetData

object CallInviteHelper {

    private const val TAG = "CallInviteHelper"
    /**
     * Main dispatcher plus SupervisorJob, so a failing launch does not cancel the other launches
     * sharing this scope.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    //启动时间戳
    private val launchTime = System.currentTimeMillis()

    // 通话响应处理
    private val roomCallback by lazy(mode = LazyThreadSafetyMode.NONE) { RoomCallback() }

    /**
     * Runs after launchTime and roomCallback are declared, so the registered callback already has
     * a valid key.
     */
    init {
        CallHelper.setResponseCallback(roomCallback)
    }

    private val callService by lazy(LazyThreadSafetyMode.NONE) { RouterHelper.getService(CallActionView::class.java) }

    /**
     * 接受邀请
     */
    fun agreeInvite(roomId: String, isMatch: Boolean, onDismissView: (() -> Unit)? = null, clearAllNotice: () -> Unit) {
        LogHelper.logInfo(TAG, "agreeInvite: roomId = $roomId , isMatch = $isMatch")

        // The retry lambda re-enters agreeInvite with the same arguments, 6 is passed through
        // unchanged, and a true result ends this attempt. A null service gives null == true, which
        // is false, so accepting goes ahead.
        if (callService?.shouldIntercept({
                agreeInvite(
                    roomId, isMatch, onDismissView, clearAllNotice
                )
            }, 6) == true) {
            LogHelper.logInfo(TAG, "agreeInvite: click accept , is match : $isMatch")
            return
        }

        if (isMatch) {
            EventReporter.reportCallMatchNoticeAnswerClick(roomId)
        } else {
            EventReporter.reportCallInviteAnswerClick(roomId)
        }

        // Reporting happens before the permission check, so the answer click is reported even if
        // permissions are later refused.
        checkPermissionBeforeAccept(roomId, onDismissView, clearAllNotice)

    }

    /**
     * 回应同意邀请之前，需要检查权限
     */
    private fun checkPermissionBeforeAccept(
        roomId: String, onDismissView: (() -> Unit)? = null, clearAllNotice: () -> Unit
    ) {
        val topActivity = ActivityUtils.getTopActivity()
        // Without a live top activity nothing is requested and neither callback runs, so the
        // invite view stays as it is.
        if (topActivity == null || !topActivity.isActivityReady()) {
            LogHelper.logInfo(TAG, "checkPermissionBeforeAccept top activity not alive")
            return
        }

        // The checks are ordered: type 12 must pass before type 13 is looked at.
        // handleAcceptInvite is only reached when both pass.
        doOnCoroutine {
            val isAudioPermissionGrant = PermissionHelper.checkGranted(topActivity, 12)
            if (!isAudioPermissionGrant) {
                //没有录音权限
                requestAudioPermission(roomId, topActivity, onDismissView, clearAllNotice)
                return@doOnCoroutine
            }

            val isCameraPermissionGrant = PermissionHelper.isGrantedForType(topActivity, 13)
            if (!isCameraPermissionGrant) {
                //没有相机权限
                requestCameraPermission(roomId, topActivity, onDismissView, clearAllNotice)
                return@doOnCoroutine
            }

            handleAcceptInvite(roomId, onDismissView, clearAllNotice)

        }

    }

    /**
     * 请求音频权限
     */
    private suspend fun requestAudioPermission(
        roomId: String,
        topActivity: Activity,
        onDismissView: (() -> Unit)? = null,
        clearAllNotice: () -> Unit
    ) {
        LogHelper.logInfo(TAG, "requestAudioPermission")
        // After a grant the whole check restarts in a new launch, so the next permission is
        // checked too. Only after both pass does the accept request go out.
        val permissionResult = PermissionHelper.requestPermission(topActivity, 12)
        if (permissionResult.isSuccess) {
            checkPermissionBeforeAccept(roomId, onDismissView, clearAllNotice)
            return
        }

        // A null isNever counts as false, so an unknown answer falls through to the toast and not
        // the settings dialog.
        val isNeverAskMore = permissionResult.isNever ?: false

        if (isNeverAskMore) {
            //申请麦克风权限, 不再提示的，提示用户，去设置里面授权
            CommonDialog.Builder(topActivity)
                .setTitle(getString(R.string.match_connect_request_microphone_permission_title))
                .setContent(getString(R.string.match_connect_request_microphone_permission))
                .setOnlyNotice(false)
                .setPositiveButton(getString(R.string.match_connect_request_permission_never)) {
                    openAudioPermissionSettings(topActivity, it)
                }.create().show()
            return
        }

        // A plain denial only shows a toast. The invite is not answered and onDismissView is not
        // called, so the user can tap accept again.
        ToastHelper.showShort(getString(R.string.match_connect_request_microphone_permission))
    }

    /**
     * 申请相机权限
     */
    private suspend fun requestCameraPermission(
        roomId: String,
        topActivity: Activity,
        onDismissView: (() -> Unit)? = null,
        clearAllNotice: () -> Unit
    ) {
        LogHelper.logInfo(TAG, "requestCameraPermission")
        // Mirrors the type 12 flow: a grant restarts the full check, "never ask" offers the
        // settings dialog, and any other denial only shows a toast.
        val permissionResult = PermissionHelper.requestPermission(topActivity, 13)
        if (permissionResult.isSuccess) {
            checkPermissionBeforeAccept(roomId, onDismissView, clearAllNotice)
            return
        }

        if (permissionResult.isNever ?: false) {
            //申请相机权限, 不再提示的，提示用户，去设置里面授权
            CommonDialog.Builder(topActivity)
                .setTitle(getString(R.string.match_connect_request_microphone_permission_title))
                .setContent(getString(R.string.match_connect_request_camera_permission))
                .setOnlyNotice(false)
                .setPositiveButton(getString(R.string.match_connect_request_permission_never)) {
                    openCameraPermissionSettings(topActivity, it)
                }.create().show()
            return
        }

        ToastHelper.showShort(getString(R.string.match_connect_request_camera_permission))
    }

    private fun openAudioPermissionSettings(topActivity: Activity, it: CommonDialog) {
        // The dialog is dismissed before the settings screen opens, so it is gone when the user
        // comes back.
        it.dismiss()
        PermissionHelper.openPermissionActivity(topActivity, 12)
    }

    private fun openCameraPermissionSettings(topActivity: Activity, it: CommonDialog) {
        it.dismiss()
        PermissionHelper.openPermissionActivity(topActivity, 13)
    }

    /**
     * 拒绝邀请
     */
    fun denyInvite(roomId: String, isMatch: Boolean, onDismissView: (() -> Unit)? = null) {
        LogHelper.logInfo(TAG, "denyInvite: roomId = $roomId , isMatch = $isMatch")

        if (isMatch) {
            EventReporter.reportCallMatchNoticeRefuseClick(roomId)
        } else {
            EventReporter.reportCallInviteRefuseClick(roomId)
        }

        // No permission check here, since refusing needs no microphone or camera.
        handleRefuseInvite(roomId, isMatch, onDismissView)
    }

    private fun handleAcceptInvite(roomId: String, onDismissView: (() -> Unit)? = null, clearAllNotice: () -> Unit) {
        doOnCoroutine {
            // Answers with true. The view is dismissed on success and on failure, but
            // clearAllNotice only runs after a successful answer.
            val result = NetData.Call.answerCall(roomId, true)
            if (result is ApiResult.Failure) {
                ToastHelper.showShort(result.error.message)
                onDismissView?.invoke()
                // Error code 18006 is the only failure that also shows the canceled-call dialog,
                // after the toast and the dismissal.
                if (result.error.code == 18006) {
                    //对方已取消
                    showTargetCanceledDialog()
                }
                return@doOnCoroutine
            }
            clearAllNotice()
            onDismissView?.invoke()
        }
    }

    /**
     * 拒绝呼叫
     */
    private fun handleRefuseInvite(roomId: String, isMatch: Boolean, onDismissView: (() -> Unit)? = null) {
        doOnCoroutine {
            val result = NetData.Call.answerCall(roomId, false)
            if (result is ApiResult.Failure) {
                // Unlike the accept path, the view is dismissed before the toast on failure.
                onDismissView?.invoke()
                ToastHelper.showShort(result.error.message)
                return@doOnCoroutine
            }
            // Only a successful refusal of a match invite opens the follow-up dialog, and the view
            // is dismissed right after it is shown.
            if (isMatch) {
                showWillingReceiveCallDialog()
            }
            onDismissView?.invoke()
        }
    }

    /**
     * 对方已取消
     */
    fun showTargetCanceledDialog() {
        LogHelper.logInfo(TAG, "showTargetCanceledDialog")
        val topActivity = ActivityUtils.getTopActivity()
        // The foreground check on the top activity is the only guard before that activity is used
        // to build the dialog.
        if (!ActivityUtils.isAppForeground(topActivity)) {
            LogHelper.logWarn(TAG, "showTargetCanceledDialog top activity not alive")
            return
        }

        val dialog =
            NoticeDialogUtil(topActivity)

        dialog.createDialog(
            CommonNoticeDialogParams(
                content = getString(R.string.dialog_call_that_side_canceled),
                positiveText = getString(R.string.dialog_call_add_friends_go_match_action),
                negativeText = getString(R.string.dialog_call_add_friends_i_know_action),
                onPositiveClick = {
                    dialog.dismiss()
                    RouterHelper.openMatch(BaseApplication.getInstance())
                },
                onNegativeClick = {
                    dialog.dismiss()
                }
            )
        )

        dialog.show()
    }

    /**
     * 呼叫中
     */
    fun joinVideoRoom(videoRoomId: String?) {
        LogHelper.logInfo(TAG, "joinVideoRoom , videoRoomId = $videoRoomId")

        // Null or empty room ids are dropped silently, with no toast and no join request.
        if (videoRoomId.isNullOrEmpty()) {
            return
        }

        doOnCoroutine {
            val result = NetData.Call.joinCall(videoRoomId)
            if (result is ApiResult.Failure) {
                ToastHelper.showShort(result.error.message)
                return@doOnCoroutine
            }
            // In the foreground the call is set up and opened straight away from the application
            // instance, with the result of joinCall.
            if (ActivityUtils.isAppForeground(ActivityUtils.getTopActivity())) {
                //在前台, 直接跳到通话页面，否则需要在通话页面进行授权权限
                LogHelper.logInfo(TAG, "app in foreground")
                CallHelper.initCall((result as ApiResult.Success).data)
                RouterHelper.openCallCore(BaseApplication.getInstance(), result.data)
            } else {
                // 未在前台，要先开启一个Activity, 再打开call
                LogHelper.logInfo(TAG, "app not in foreground")
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity == null || !topActivity.isActivityReady()) {
                    LogHelper.logInfo(TAG, "topActivity is null or not alive")
                    return@doOnCoroutine
                }

                //启动一个正在从后台启动的Activity
                val startIntent = Intent(topActivity, topActivity.javaClass)
                startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                topActivity.startActivity(startIntent)
                // Only a BaseKtActivity gets the call opened, through its own runOnCoroutine. Any
                // other top activity is relaunched, but no call is opened for it.
                if (topActivity is BaseKtActivity) {
                    topActivity.runOnCoroutine {
                        CallHelper.initCall((result as ApiResult.Success).data)
                        RouterHelper.openCallCore(topActivity, result.data)
                    }
                } else {
                    LogHelper.logInfo(TAG, "top Activity is not BaseKtActivity")
                }
            }
        }
    }

    /**
     * 对方意愿之后，需要回复
     */
    private fun showWillingReceiveCallDialog() {
        LogHelper.logInfo(TAG, "showWillingReceiveCallDialog")
        val topActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isAppForeground(topActivity)) {
            LogHelper.logWarn(TAG, "showWillingReceiveCallDialog top activity not alive")
            return
        }

        val dialog =
            NoticeDialogUtil(topActivity)

        dialog.createDialog(
            CommonNoticeDialogParams(
                content = getString(R.string.match_connect_his_side_allow_receive_call_option),
                positiveText = getString(R.string.match_connect_allow_all_the_time),
                negativeText = getString(R.string.match_connect_only_today),
                onPositiveClick = {
                    receiveCallToday(true)
                    dialog.dismiss()
                },
                onNegativeClick = {
                    receiveCallToday(false)
                    dialog.dismiss()
                }
            )
        )

        dialog.show()
    }

    /**
     * The positive button passes true and the negative button passes false. A failure only shows a
     * toast and leaves the dialog's choice unrepeated.
     */
    private fun receiveCallToday(receive: Boolean) {
        doOnCoroutine {
            val result = NetData.Call.setCallingSwitch(receive)
            if (result is ApiResult.Failure) {
                ToastHelper.showShort(result.error.message)
            }
        }
    }

    /**
     * 执行在协程环境下
     */
    private fun doOnCoroutine(presenterBlock: suspend CoroutineScope.() -> Unit) = scope.launch {
        try {
            presenterBlock.invoke(this)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "runSuspend error = ${e.message}")
            e.printStackTrace()
        }
    }

    //通话响应
    private class RoomCallback : CallCallback {

        /**
         * Computed on each read, but launchTime never changes, so the same timestamp is returned
         * for the life of the process.
         */
        override val key: Long
            get() = launchTime

        /**
         * Each call response goes straight to joinVideoRoom, which ignores null or empty ids.
         */
        override fun onResponse(videoRoomId: String?) {
            joinVideoRoom(videoRoomId)
        }
    }

}
