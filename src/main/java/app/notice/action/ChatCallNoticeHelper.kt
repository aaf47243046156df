/*
 * Drives the user's answer to an incoming audio or video call invite shown as a notice. Accepting
 * first goes through the call service's confirm handler, then a permission check that may prompt
 * the user, and then the accept request, which opens the call screen on success. Refusing sends
 * the refuse request and may offer to turn on do-not-disturb for the caller. The caller's notice
 * view is controlled only through the three callbacks passed in: dismiss it, resume its automatic
 * fly-out countdown, or report a successful accept. Network work and dialogs run in coroutines
 * from AppScopeHelper, and each dialog needs an Activity that is still in the foreground.
 */
package app.notice.action

import android.app.Activity
import android.content.Context
import app.chat.call2.CallActionView
import app.chat.call2.CallStateListener
import app.chat.call2.ChatCallInviteActionData
import app.common.flow.ApiResult
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.AppScopeHelper
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.permission.PermissionHelper
import app.util2.ActivityUtils
import netdata.NetData

/**
 * @Description 音视频通话邀请通知辅助方法
 */
object ChatCallNoticeHelper {

    private const val TAG = "ChatCallNoticeHelper"

    // 今日拒绝次数达到该值时提示开启免打扰
    private const val REFUSE_TIMES_LIMIT = 2

    /**
     * 接受通话邀请前的检查 ：
     * 1.通过通话服务确认是否接听
     * 2.查看权限 ：如果缺少cam权限，可以选择仅接受语音通话。
     * @param inviteActionData ChatCallInviteActionData 邀请数据
     * @param onDismissView () -> Unit   关闭当前通知view回调
     * @param resumeAutoFlyOut () -> Unit    恢复自动飞出逻辑回调
     * @param agreeSuccess () -> Unit    接收邀请成功回调
     */
    fun checkBeforeAcceptInvite(
        inviteActionData: ChatCallInviteActionData,
        onDismissView: () -> Unit,
        resumeAutoFlyOut: () -> Unit,
        agreeSuccess: () -> Unit
    ) {
        LogHelper.instance.logInfo(
            tag = TAG,
            msg = "checkBeforeAcceptInvite : inviteData is $inviteActionData"
        )

        // Nothing runs until the call service answers through one of the three listener methods.
        // If the service cannot be found, the safe call skips registration, so no callback fires
        // and the notice stays as it is.
        RouterHelper.getService(CallActionView::class.java)
            ?.setConfirmHandler(object : CallStateListener {
                // The service reports that a call is starting, so this invite is refused on the
                // server and its notice is removed instead of being answered.
                override fun onCallStart() {
                    handleRefuseInvite(inviteActionData)
                    onDismissView.invoke()
                }

                // Only the fly-out countdown restarts here. The invite is neither accepted nor
                // refused.
                override fun onCallResume() {
                    resumeAutoFlyOut.invoke()
                }

                // Acceptance continues only on this path, so permissions are checked after the
                // call service has confirmed.
                override fun onCallStop() {
                    checkPermissionBeforeAccept(
                        inviteActionData = inviteActionData,
                        onDismissView = onDismissView,
                        resumeAutoFlyOut = resumeAutoFlyOut,
                        agreeSuccess = agreeSuccess
                    )
                }
            })
    }


    /**
     * 检测权限
     */
    private fun checkPermissionBeforeAccept(
        inviteActionData: ChatCallInviteActionData,
        onDismissView: () -> Unit,
        resumeAutoFlyOut: () -> Unit,
        agreeSuccess: () -> Unit
    ) {
        // Without a foreground Activity, neither the permission check nor the prompt can run, so
        // the accept attempt ends here and none of the callbacks are invoked.
        val topActivity = getValidTopActivity(scene = "checkPermissionBeforeAccept") ?: return

        // 27：视频通话权限类型，26：语音通话权限类型
        when (PermissionHelper.isGrantedForType(
            topActivity,
            if (inviteActionData.isVideoCall) {
                27
            } else {
                26
            }
        )) {
            true -> {
                handleAcceptInvite(
                    inviteActionData = inviteActionData,
                    onDismissView = onDismissView,
                    resumeAutoFlyOut = resumeAutoFlyOut,
                    agreeSuccess = agreeSuccess
                )
            }

            else -> {
                // The permission request suspends while the system prompt is shown, so it runs in
                // a main-thread coroutine, not in the synchronous check above.
                AppScopeHelper.instance.launchOnMain {
                    val requestPermissionResult = PermissionHelper.requestPermission(
                        topActivity,
                        if (inviteActionData.isVideoCall) {
                            27
                        } else {
                            26
                        }
                    )

                    // After a successful grant, the whole check runs again instead of accepting
                    // directly, so acceptance still goes through the granted branch. If the check
                    // still fails, the user is asked again.
                    if (requestPermissionResult.isSuccess) {
                        checkPermissionBeforeAccept(
                            inviteActionData,
                            onDismissView,
                            resumeAutoFlyOut,
                            agreeSuccess
                        )
                    } else {
                        // After a refused request, the code falls back to the voice permission
                        // type alone. For example, when a video call is denied because the camera
                        // is missing, the call can still be accepted with the microphone. When
                        // even that permission is missing, only the settings dialog is left.
                        if (!requestAcceptPermissions(topActivity)) {
                            LogHelper.instance.logInfo(
                                TAG,
                                "checkPermissionBeforeAccept: user deny all permissions , refuse call and redirect to setting page , inviteId = ${inviteActionData.inviteId}"
                            )
                            //用户直接关闭权限，则提示去设置页开启权限
                            showPermissionSettingDialog(topActivity, resumeAutoFlyOut)
                        } else {
                            // Passing false here keeps the camera off. Only the accept request
                            // changes; the invite stays marked as a video call.
                            LogHelper.instance.logInfo(
                                TAG,
                                "checkPermissionBeforeAccept: user only granted microphone permission , accept invite , inviteId = ${inviteActionData.inviteId}"
                            )
                            //允许麦克风权限后，视频通话变为语音通话
                            handleAcceptInvite(
                                inviteActionData,
                                false,
                                onDismissView,
                                resumeAutoFlyOut,
                                agreeSuccess
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取有效的topActivity , 防止出现Activity已经finish掉的情况
     */
    private fun getValidTopActivity(scene: String): Activity? {
        // The return null inside apply is a non-local return from this function, so a top Activity
        // that fails the foreground check is never handed back.
        return ActivityUtils.getTopActivity().apply {
            if (!ActivityUtils.isAppForeground(this)) {
                LogHelper.instance.logWarn(
                    TAG,
                    "getValidTopActivity : scene = $scene , top activity is dead !"
                )
                return null
            }
        }
    }

    /**
     * 同意通话邀请，视频通话时根据cam权限决定是否关闭摄像头
     */
    private fun handleAcceptInvite(
        inviteActionData: ChatCallInviteActionData,
        cameraPermissionGranted: Boolean = true,
        onDismissView: () -> Unit,
        resumeAutoFlyOut: () -> Unit,
        agreeSuccess: () -> Unit
    ) {
        AppScopeHelper.instance.launchOnMain {
            try {
                // The flag starts at 1 and changes only for a video call with camera permission. A
                // voice call sends 1, a video call with the camera granted sends 0, and a video
                // call without it sends 1.
                val isVideoCall = inviteActionData.isVideoCall
                // 1：关闭摄像头，0：不关闭摄像头
                var cameraOff = 1
                if (isVideoCall) {
                    when (cameraPermissionGranted) {
                        true -> {
                            // 有权限，默认不关闭摄像头
                            cameraOff = 0
                        }

                        else -> {
                            cameraOff = 1
                        }
                    }
                }

                // The loading dialog is dismissed on both the result path and the exception path,
                // so it does not stay on screen after a failed request.
                LoadingDialogHelper.instance.show()

                val acceptCallApiResult = NetData.ChatCall.instance.acceptCall(
                    isVideoCall = inviteActionData.isVideoCall,
                    inviteId = inviteActionData.inviteId,
                    roomId = inviteActionData.roomId,
                    flagCameraOff = cameraOff,
                    flagMicOff = 0 // 默认开启麦克风
                )

                LoadingDialogHelper.instance.dismiss()

                if (acceptCallApiResult is ApiResult.Failure) {
                    LogHelper.instance.logWarn(
                        TAG,
                        "handleAcceptInvite : acceptCall request fail , inviteId = ${inviteActionData.inviteId} , code = ${acceptCallApiResult.error.code} , msg = ${acceptCallApiResult.error.message}"
                    )
                    ToastHelper.showShort(acceptCallApiResult.error.message)

                    // Only these three codes remove the notice. Any other failure keeps it and
                    // restarts the countdown, so the user can try again.
                    when (acceptCallApiResult.error.code) {
                        15200,
                        15201,
                        15202 -> {
                            // 显示鉴权失败的原因后，移除当前通知item
                            onDismissView.invoke()
                        }

                        else -> {
                            // 其他问题，恢复自动倒计时
                            resumeAutoFlyOut.invoke()
                        }
                    }

                } else {
                    // The callbacks run before the call screen opens. If the app has left the
                    // foreground by then, the notice is still removed but no call screen is
                    // opened.
                    agreeSuccess.invoke()
                    onDismissView.invoke()

                    val successData = acceptCallApiResult.data
                    getValidTopActivity("handleAcceptInvite")?.run {
                        RouterHelper.openChatCall(
                            context = this,
                            chatCallData = successData
                        )
                    }
                }

            } catch (e: Exception) {
                // A thrown exception always removes the notice, which differs from an ordinary API
                // failure; that only resumes the countdown unless the code is one of the three
                // above.
                LogHelper.instance.logWarn(TAG, "handleAcceptInvite: catch exception : ${e.message}")
                LoadingDialogHelper.instance.dismiss()
                // 捕获到异常，移除当前通知item
                onDismissView.invoke()
            }
        }
    }

    /**
     * 拒绝通话邀请，同时根据返回的今日拒绝总数进行免通知处理
     */
    fun handleRefuseInvite(inviteActionData: ChatCallInviteActionData) {
        LogHelper.instance.logInfo(
            tag = TAG,
            msg = "handleRefuseInvite : inviteActionData is $inviteActionData"
        )

        // The coroutine is started and not awaited, so this function returns before the server has
        // answered. A caller such as onCallStart dismisses the view right away.
        AppScopeHelper.instance.launchOnMain {
            try {
                val refuseInviteApiResult = NetData.ChatCall.instance.refuseInvite(
                    inviteId = inviteActionData.inviteId,
                    roomId = inviteActionData.roomId
                )

                if (refuseInviteApiResult is ApiResult.Failure) {
                    ToastHelper.showShort(refuseInviteApiResult.error.message)
                } else {
                    // 返回今日累计拒绝次数，达到2次则提示是否开启视频通话免打扰
                    val successData = refuseInviteApiResult.data
                    // With a count of 2 or more the dialog appears; for example, a count of 1
                    // shows nothing. A failed request shows only a toast and never opens the
                    // dialog.
                    if (successData.todayRejectCount >= REFUSE_TIMES_LIMIT) {
                        showDoNotDisturbDialog(inviteActionData.userId, inviteActionData.nickName)
                    }
                }

            } catch (e: Exception) {
                // Exceptions are only logged, so the user sees no message and no dialog when the
                // refuse request throws.
                LogHelper.instance.logWarn(TAG, "handleRefuseInvite: catch exception : ${e.message}")
            }
        }
    }

    /**
     * 检查是否还有权限可以接听
     */
    private suspend fun requestAcceptPermissions(context: Context): Boolean {
        // Only the voice permission type is checked here, so a positive result means the
        // microphone is available even if the camera is not.
        return PermissionHelper.checkGranted(
            context = context,
            26
        )
    }

    /**
     * 免打扰提示弹窗
     */
    private fun showDoNotDisturbDialog(userId: String, nickName: String) {
        // If the app is no longer in the foreground, the offer is silently skipped and
        // do-not-disturb stays unchanged.
        getValidTopActivity(scene = "showDoNotDisturbDialog")?.let {
            NoticeDialogUtil(it)
                .createDialog(
                    CommonNoticeDialogParams(
                        content = String.format(
                            getString(R.string.you_rejected_xxxa_call_for_3_times_each_and_you_may_not_receive_call_notification_today_do_you_want_to_effective_immediately),
                            nickName
                        ),
                        positiveText = getString(R.string.not_now),
                        negativeText = getString(R.string.OK),
                        onNegativeClick = {
                            turnOnDoNotDisturb(userId)
                        },
                        supportDarkModel = true
                    )
                ).show()
        }
    }

    /**
     * 权限弹窗提示
     */
    private fun showPermissionSettingDialog(
        topActivity: Activity,
        resumeAutoFlyOut: () -> Unit
    ) {
        // The countdown restarts from the dismiss callback, so it resumes however the dialog
        // closes, including after the settings button is tapped.
        NoticeDialogUtil(topActivity)
            .createDialog(
                CommonNoticeDialogParams(
                    title = getString(R.string.for_the_calling_function_access_microphone_and_camera_is_required),
                    content = getString(R.string.you_need_to_turn_on_these_permissions_in_order_to_use_audio_and_video_call_function),
                    positiveText = getString(R.string.go_to_set),
                    onPositiveClick = {
                        //打开设置
                        PermissionHelper.openPermissionSettings()
                    },
                    dismissCallback = {
                        // 恢复自动倒计时
                        resumeAutoFlyOut.invoke()
                    }
                )
            ).show()
    }

    /**
     * 网络请求，开启音视频通话免打扰
     * @param targetUserId String
     */
    private fun turnOnDoNotDisturb(targetUserId: String) {
        // This uses launch rather than launchOnMain, and it is started from the dialog's OK
        // button, which the dialog params wire to the negative click.
        AppScopeHelper.instance.launch {
            val updateResult = NetData.ChatCall.instance.updateDoNotDisturb(
                action = 1,
                targetUserId = targetUserId
            )

            // A failure is only logged, with no toast, so the user is not told when do-not-disturb
            // could not be turned on.
            if (updateResult is ApiResult.Failure) {
                LogHelper.instance.logWarn(
                    TAG,
                    "turnOnDoNotDisturb : request fail : ${updateResult.error.message}"
                )
            }
        }
    }
}
