/*
 * Shows two non-cancelable call dialogs on the top AppCompatActivity: one for switching a room to
 * multi-person mode and one for a changed sharer. Each show method checks the room id, binds the
 * activity, dismisses any earlier dialog of its kind and wires both buttons to request methods,
 * either the not-use-video request or the use-self-duration request. Success dismisses that dialog
 * and unbinds the activity. Failure leaves it open and may route elsewhere. The bound activity and
 * both dialog fields are shared state, reset when the bound activity is destroyed.
 */
package chat.call.manage

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.flow.ApiResult
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.util2.ActivityUtils
import com.solvotec.commonbase.base.BasicCoroutineAbility
import kotlinx.coroutines.CoroutineScope
import netdata.NetData

/**
 * Holds at most one bound activity at a time, and both dialogs are created on it.
 */
class ChatCallGlobalDialogManage(coroutineScope: CoroutineScope) : BasicCoroutineAbility(coroutineScope, TAG3) {
    companion object {
        private const val TAG3 = "ChatCallGlobalDialogManage"
    }

    private var multiModeTipDialog: PopupDialog? = null// 转化多人模式对话框
    private var videoDurationUseChangeTipDialog: PopupDialog? = null// 转让者切换了视频时长计费方式对话框
    /**
     * Set only by bindActivity. Cleared by clearBoundActivity after a successful request or on
     * reset.
     */
    private var boundActivity: AppCompatActivity? = null

    /**
     * Registered only on the bound activity. When that activity is destroyed, reset dismisses both
     * dialogs and drops the reference, so neither is held afterward.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            reset()
        }
    }

    /**
     * Positive button of the multi-mode dialog. The loading dialog covers the request. On failure
     * only the error message is toasted, and the dialog stays open because it is built with
     * dismissOnPositiveClick false and cancelAble false, so the user can choose again.
     */
    private fun toMultiModeNotUseVideo(roomId: String?) {
        doOnCoroutine {
            LoadingDialogHelper.show()
            val empiricalValueNotUseMainSharerVideoRequestViewResult = NetData.ChatCall.notUseVideoRequest(roomId)
            LoadingDialogHelper.dismiss()
            // Any result other than ApiResult.Failure counts as success.
            if (empiricalValueNotUseMainSharerVideoRequestViewResult is ApiResult.Failure) {
                ToastHelper.showShort(empiricalValueNotUseMainSharerVideoRequestViewResult?.error?.message)
            } else {
                ToastHelper.showShortRes(R.string.dating_operate_success)
                resetToMultiModeTipDialog()
                clearBoundActivity()
            }
        }
    }

    /**
     * Negative button of the multi-mode dialog. It follows the same flow as
     * toMultiModeNotUseVideo, except that a failure may also route the user to another page.
     */
    private fun toMultiModeUseSelfDuration(roomId: String?) {
        doOnCoroutine {
            LoadingDialogHelper.show()
            val empiricalValueUseSelfVideoTimeChargingRequestViewResult = NetData.ChatCall.useSelfDurationRequest(roomId)
            LoadingDialogHelper.dismiss()
            if (empiricalValueUseSelfVideoTimeChargingRequestViewResult is ApiResult.Failure) {
                ToastHelper.showShort(empiricalValueUseSelfVideoTimeChargingRequestViewResult?.error?.message)
                // The local copy gives the routing below one non-null value, even if the field is
                // cleared later.
                val boundActivity = this@ChatCallGlobalDialogManage.boundActivity
                if (boundActivity == null) {
                    LogHelper.logWarn(TAG3, "showToMultiModeTipDialog activity is not alive")
                    return@doOnCoroutine
                }
                val error = empiricalValueUseSelfVideoTimeChargingRequestViewResult?.error
                // A missing error or code becomes -2, which matches no branch, so the user sees
                // only the toast. Example: code 16000 opens the buy-VIP page with "31", code 16005
                // opens the web page with source 13, and any other code adds nothing.
                when (error?.code ?: -2) {
                    16000 -> {
                        RouterHelper.openBuyVip(boundActivity, "31")
                    }
                    16005 -> {
                        RouterHelper.openWebWithSource(boundActivity, 13)
                    }
                }
            } else {
                ToastHelper.showShortRes(R.string.dating_operate_success)
                resetToMultiModeTipDialog()
                clearBoundActivity()
            }
        }
    }

    /**
     * Positive button of the sharer-changed dialog. It sends the same request as
     * toMultiModeNotUseVideo, but success resets videoDurationUseChangeTipDialog instead.
     */
    private fun shareEndNotUseVideo(roomId: String?) {
        doOnCoroutine {
            LoadingDialogHelper.show()
            val empiricalValueNotUseMainSharerVideoRequestViewResult = NetData.ChatCall.notUseVideoRequest(roomId)
            LoadingDialogHelper.dismiss()
            if (empiricalValueNotUseMainSharerVideoRequestViewResult is ApiResult.Failure) {
                ToastHelper.showShort(empiricalValueNotUseMainSharerVideoRequestViewResult?.error?.message)
            } else {
                ToastHelper.showShortRes(R.string.dating_operate_success)
                resetVideoDurationUseChangeTipDialog()
                clearBoundActivity()
            }
        }
    }

    /**
     * Negative button of the sharer-changed dialog. It mirrors toMultiModeUseSelfDuration, except
     * that code 16005 opens the web page with source 12 rather than 13.
     */
    private fun shareEndUseSelfDuration(roomId: String?) {
        doOnCoroutine {
            LoadingDialogHelper.show()
            val empiricalValueUseSelfVideoTimeChargingRequestViewResult = NetData.ChatCall.useSelfDurationRequest(roomId)
            LoadingDialogHelper.dismiss()
            if (empiricalValueUseSelfVideoTimeChargingRequestViewResult is ApiResult.Failure) {
                ToastHelper.showShort(empiricalValueUseSelfVideoTimeChargingRequestViewResult?.error?.message)
                val boundActivity = this@ChatCallGlobalDialogManage.boundActivity
                if (boundActivity == null) {
                    LogHelper.logWarn(TAG3, "showShareEndVideoDurationUseChangeConfirmDialog activity is not alive")
                    return@doOnCoroutine
                }
                val error = empiricalValueUseSelfVideoTimeChargingRequestViewResult?.error
                when (error?.code ?: -2) {
                    16000 -> {
                        RouterHelper.openBuyVip(boundActivity, "31")
                    }
                    16005 -> {
                        RouterHelper.openWebWithSource(boundActivity, 12)
                    }
                }
            } else {
                ToastHelper.showShortRes(R.string.dating_operate_success)
                resetVideoDurationUseChangeTipDialog()
                clearBoundActivity()
            }
        }
    }

    /**
     * Returns true only when the activity is non-null and the app is in the foreground. Binding
     * the already-bound activity changes nothing. Binding a different one moves the observer
     * across, so only one activity carries it.
     */
    private fun bindActivity(activity: AppCompatActivity?): Boolean {
        if (activity == null || !ActivityUtils.isAppForeground(activity)) {
            LogHelper.logWarn(TAG3, "bindActivity activity is not alive")
            return false
        }
        if (boundActivity == activity) {
            LogHelper.logInfo(TAG3, "bindActivity activity is already bind")
            return true
        }
        // Removing the observer first keeps it from sitting on two activities, where the old
        // activity's destroy would reset dialogs shown on the new one.
        boundActivity?.lifecycle?.removeObserver(lifecycleObserver)
        activity.lifecycle.addObserver(lifecycleObserver)
        this.boundActivity = activity
        return true
    }

    /**
     * Does nothing beyond logging when no activity is bound.
     */
    private fun clearBoundActivity() {
        LogHelper.logInfo(TAG3, "clearBoundActivity")
        boundActivity?.lifecycle?.removeObserver(lifecycleObserver)
        boundActivity = null
    }

    /**
     * Dismisses both dialogs and unbinds the activity. It is called from the observer on destroy
     * and is public for other callers.
     */
    fun reset() {
        LogHelper.logInfo(TAG3, "reset")
        resetToMultiModeTipDialog()
        resetVideoDurationUseChangeTipDialog()
        clearBoundActivity()
    }

    /**
     * Does nothing on null. That lets it run both before a new dialog is shown and after a
     * successful request.
     */
    private fun resetToMultiModeTipDialog() {
        LogHelper.logInfo(TAG3, "resetToMultiModeTipDialog")
        multiModeTipDialog?.dismiss()
        multiModeTipDialog = null
    }

    private fun resetVideoDurationUseChangeTipDialog() {
        LogHelper.logInfo(TAG3, "resetVideoDurationUseChangeTipDialog")
        videoDurationUseChangeTipDialog?.dismiss()
        videoDurationUseChangeTipDialog = null
    }

    /**
     * Puts oldSharerName into the message with String.format. Returns early on a null or empty
     * roomId, or when the top activity is not an AppCompatActivity or fails bindActivity.
     */
    fun showSharerChangedTipDialog(oldSharerName: String, roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            LogHelper.logWarn(TAG3, "showToMultiModeTipDialog roomId is null")
            return
        }
        val activity = ActivityUtils.getTopActivity()
        if (activity is AppCompatActivity && bindActivity(activity)) {
            boundActivity?.let {
                // Dismissing the earlier sharer-changed dialog first keeps only one on screen and
                // keeps the field pointing at the visible one.
                resetVideoDurationUseChangeTipDialog()
                val noticeDialogUtil = NoticeDialogUtil(it)
                val dialog = noticeDialogUtil.createDialog(CommonNoticeDialogParams(
                        content = String.format(getString(R.string.old_owner_name_is_busy), oldSharerName),
                        showClose = false,
                        positiveText = getString(R.string.empirical_no_use_video),
                        negativeText = getString(R.string.use_self_duration),
                        cancelAble = false,
                        dismissOnPositiveClick = false,
                        onPositiveClick = {
                            shareEndNotUseVideo(roomId)
                        },
                        onNegativeClick = {
                            shareEndUseSelfDuration(roomId)
                        },
                ))
                // Stored before show so the request callbacks and reset can dismiss it. If
                // createDialog returns null, nothing is shown.
                videoDurationUseChangeTipDialog = dialog
                dialog?.show()
            }
            // Returning here skips the warning below, which is reached only when no activity could
            // be bound.
            return
        }
        LogHelper.logWarn(TAG3, "showToMultiModeTipDialog activity is not alive")
    }

    /**
     * Same flow as showSharerChangedTipDialog, but with a fixed message and the toMultiMode
     * request methods on the buttons.
     */
    fun showToMultiModeTipDialog(roomId: String?) {
        LogHelper.logInfo(TAG3, "showToMultiModeTipDialog  roomId:$roomId")
        if (roomId.isNullOrEmpty()) {
            LogHelper.logWarn(TAG3, "showToMultiModeTipDialog roomId is null")
            return
        }
        val activity = ActivityUtils.getTopActivity()
        if (activity is AppCompatActivity && bindActivity(activity)) {
            boundActivity?.let {
                // Dismisses only an earlier multi-mode dialog. A sharer-changed dialog that is
                // already shown stays up.
                resetToMultiModeTipDialog()
                val noticeDialogUtil = NoticeDialogUtil(it)
                val dialog = noticeDialogUtil.createDialog(CommonNoticeDialogParams(
                        content = getString(R.string.to_multi_mode_tip_content),
                        showClose = false,
                        positiveText = getString(R.string.empirical_no_use_video),
                        negativeText = getString(R.string.use_self_duration),
                        cancelAble = false,
                        dismissOnPositiveClick = false,
                        onPositiveClick = {
                            toMultiModeNotUseVideo(roomId)
                        },
                        onNegativeClick = {
                            toMultiModeUseSelfDuration(roomId)
                        },
                ))
                // Kept so that a successful request or reset can dismiss this dialog later.
                multiModeTipDialog = dialog
                dialog?.show()
            }
            return
        }
        LogHelper.logWarn(TAG3, "showToMultiModeTipDialog activity is not alive")
    }
}
