/*
 * Shows one app-wide "login expired" notice on the main thread, over whichever activity is on top,
 * and sends the user to the login screen once they confirm. The object keeps a single dialog and
 * the simple class name of the activity it was built for. show() reuses that dialog while the top
 * activity class stays the same and rebuilds it otherwise. dismiss() clears both fields, and the
 * alias members all route to show() or dismiss().
 */
package app.dialog

import android.app.Activity
import app.helper.AppScopeHelper
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.getString
import app.util2.ActivityUtils
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.utils.UserInfoManager

/**
 * Description: 登录过期弹窗
 *
 */
object LoginExpireDialogHelper {
    const val TAG = "LoginExpireDialogHelper"
    var dialog: CommonDialog? = null
    var activityName: String? = null

    /**
     * 显示或更新登录过期弹窗
     */
    fun show(tip: String? = null) {
        LogHelper.logInfo(TAG, "show login expired")
        AppScopeHelper.launchOnMain {
            try {
                // A null tip and an empty tip both fall back to the offline string.
                var content: String = tip ?: ""
                if (content.isEmpty()) {
                    content = getString(R.string.offline)
                }
                // User info is cleared before the activity checks, so it is cleared even when no
                // dialog ends up shown.
                UserInfoManager.clearUserInfo()
                val activity: Activity? = ActivityUtils.getTopActivity()
                if (activity == null) {
                    LogHelper.logWarn(TAG, "show: top activity is null")
                    return@launchOnMain
                }
                if (!ActivityUtils.isAppForeground(activity)) {
                    return@launchOnMain
                }
                // 弹窗不存在或栈顶页面已变化时重新创建
                if (dialog == null || activityName != activity.javaClass.simpleName) {
                    dismiss()
                    dialog = CommonDialog.Builder(activity)
                        .setTitle(getString(R.string.hint))
                        .setContent(content)
                        .setOnlyNotice(true)
                        .setPositiveButton(getString(R.string.determine)) {
                            // The confirm button dismisses the dialog, opens the login home and
                            // then finishes the activity the dialog was built on, which may no
                            // longer be the top one.
                            dismiss()
                            RouterHelper.openLoginHome(activity, source = "LoginExpired")
                            activity.finish()
                        }
                        .setCancelOutside(false)
                        .setCancelable(false)
                        .create()
                    activityName = activity.javaClass.simpleName
                }
                // The dialog is shown only on a BaseKtActivity whose config has loadingEnabled set
                // to true, and a dialog that is already showing is not shown again.
                if (dialog?.isShowing != true && activity is BaseKtActivity
                    && activity.mAcCommonConfig?.loadingEnabled == true
                ) {
                    dialog?.show()
                    LogHelper.logInfo(TAG, "show login expired success")
                }
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "show login expired dialog failure error = ${e.message}")
            }
        }
    }

    // The same helper under the names the request code calls it by.
    @get:JvmName("instanceValue")
    val instance get() = this
    fun getInstance() = this
    fun showLoginExpire(tip: String?) = show(tip)
    fun showLoginInvalidDialog(tip: String?) = show(tip)
    fun dismissDialog() = dismiss()

    /**
     * 关闭登录过期弹窗
     */
    fun dismiss() {
        try {
            dialog?.dismiss()
            // The name and the dialog reference are reset, which forces a rebuild on the next
            // show().
            dialog = null
            activityName = null
        } catch (e: Exception) {
            // If dismissing throws, the dialog reference and the activity name keep their old
            // values.
            LogHelper.logError("CatchUtils", "dismiss login expired dialog failure error = ${e.message}")
        }
    }
}
