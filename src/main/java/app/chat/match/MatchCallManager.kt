/*
 * Starts a one-to-one call from a chat conversation. checkPermissionBeforeCall turns the attempt
 * away when another call, room mode or an interceptor is active, then asks for the two call
 * permissions one at a time and passes the conversation id to MatchCallManagerPresenter. The
 * presenter answers through openUrl or sendInvitation. The activity and room service are held
 * weakly, and a lifecycle observer runs release when the activity is destroyed.
 */
package app.chat.match

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.R
import app.chat.call2.CallActionView
import app.common.flow.StringUtils
import app.config2.ChatCallHelper
import app.dialog.NoticeDialogUtil
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.model.ChatCallInviteData
import app.permission.PermissionHelper
import app.room.service.RoomHelperService
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import java.lang.ref.WeakReference

class MatchCallManager(
    activity: BaseKtActivity,
    roomHelperService: RoomHelperService,
    openConvInfo: OpenConvInfo,
) {
    /**
     * Built lazily on first use, after init has set activityRef. The presenter receives that same
     * WeakReference object, so clearing it in release also empties the presenter's activity.
     */
    private val presenter: MatchCallManagerPresenter by lazy { MatchCallManagerPresenter(activityRef, WeakReference(this)) }

    private var activityRef: WeakReference<BaseKtActivity>? = null
    private var roomHelperServiceRef: WeakReference<RoomHelperService>? = null

    private var openConvInfo: OpenConvInfo? = null

    /**
     * The getter builds the observer on first read, so the read in init is what creates and
     * registers it.
     */
    private var lifecycleObserver: LifecycleObserver? = null
        get() {
            if (field == null) {
                field = createLifecycleObserver()
            }
            return field
        }

    init {
        lifecycleObserver?.let { activity.lifecycle.addObserver(it) }
        activityRef = WeakReference(activity)
        roomHelperServiceRef = WeakReference(roomHelperService)
        this.openConvInfo = openConvInfo
    }

    fun checkPermissionBeforeCall() {
        val activity = activityRef?.get() ?: return
        // Only a C2C conversation with a non-empty convId can place a call; anything else returns
        // without feedback.
        if (openConvInfo?.type == ConvType.C2C) {
            val convId = openConvInfo?.convId.takeIf { StringUtils.isNotEmpty(it) } ?: return
            // 判断是否可以进行呼叫
            if (RouterHelper.getService(ChatCallHelper::class.java)?.isInCall() == true) {
                ToastHelper.showShortRes(R.string.online_call_is_busy)
                return
            }
            if (roomHelperServiceRef?.get()?.isInRoomMode() == true) {
                // 正在连麦/排麦状态下，不能发起视频通话
                ToastHelper.showShortRes(R.string.private_video_show_mike_busy)
                return
            }
            // 已在通话中时拦截本次呼叫
            if (RouterHelper.getService(CallActionView::class.java)?.shouldIntercept({ checkPermissionBeforeCall() }, 7) == true) {
                LogHelper.instance.logInfo(TAG, "checkPermissionBeforeCall: user is in calling")
                return
            }
            // Each permission request that succeeds re-enters checkPermissionBeforeCall, so the
            // busy checks run again and the camera check follows a fresh microphone grant.
            activity.runOnCoroutine {
                // 检查麦克风权限
                if (!PermissionHelper.checkGranted(activity, 12)) {
                    requestCallMikePermission()
                    return@runOnCoroutine
                }
                // 检查摄像头权限
                if (!PermissionHelper.isGrantedForType(activity, 13)) {
                    requestCallCameraPermission()
                    return@runOnCoroutine
                }

                presenter.call(convId)
            }
        }
    }

    private fun createLifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                release()
                super.onDestroy(owner)
            }
        }
    }

    /**
     * Once activityRef is null, checkPermissionBeforeCall, sendInvitation and openUrl all return
     * early.
     */
    fun release() {
        LogHelper.instance.logInfo(TAG, "release: ")
        presenter.release()
        roomHelperServiceRef?.clear()
        roomHelperServiceRef = null

        // The observer is removed while the activity reference still exists, which is why the
        // activity is cleared only afterwards.
        lifecycleObserver?.let { activityRef?.get()?.lifecycle?.removeObserver(it) }
        lifecycleObserver = null
        activityRef?.clear()
        activityRef = null
    }

    /**
     * A grant restarts the full call check. A permanent refusal (isNever) shows a dialog whose
     * confirm button opens the permission settings, and any other refusal only shows a toast.
     */
    private suspend fun requestCallMikePermission() {
        val activity = activityRef?.get() ?: return
        val result = PermissionHelper.requestPermission(activity, 12)
        if (result.isSuccess) {
            checkPermissionBeforeCall()
        } else if (result.isNever == true) {
            NoticeDialogUtil(activity).showNotice(title = R.string.live_common_permission_need, hint = R.string.live_common_permission_need_record_audio, needClose = true, rightText = R.string.live_common_permission_setting, onConfirm = { PermissionHelper.openPermissionActivity(activity, 12) })
        } else {
            ToastHelper.showShort(getString(R.string.live_common_permission_need_record_audio))
        }
    }

    /**
     * Same flow as requestCallMikePermission, using the camera texts.
     */
    private suspend fun requestCallCameraPermission() {
        val activity = activityRef?.get() ?: return
        val result = PermissionHelper.requestPermission(activity, 13)
        if (result.isSuccess) {
            checkPermissionBeforeCall()
        } else if (result.isNever == true) {
            NoticeDialogUtil(activity).showNotice(title = R.string.live_common_permission_need, hint = R.string.live_common_permission_need_camera, needClose = true, rightText = R.string.live_common_permission_setting, onConfirm = { PermissionHelper.openPermissionActivity(activity, 13) })
        } else {
            ToastHelper.showShort(getString(R.string.live_common_permission_need_camera))
        }
    }

    /**
     * Opens the invite-waiting screen for the returned roomId, showing the conversation's avatar
     * and name.
     */
    fun sendInvitation(data: ChatCallInviteData) {
        val activity = activityRef?.get() ?: return
        val openConvInfo = openConvInfo ?: return
        RouterHelper.openInviteWaiting(activity, data.roomId, openConvInfo.convAvatar, openConvInfo.convName)
    }

    fun openUrl(url: String) {
        val activity = activityRef?.get() ?: return
        RouterHelper.openWebPage(activity, url)
    }

    companion object {
        private const val TAG = "MatchCallManager"
    }
}
