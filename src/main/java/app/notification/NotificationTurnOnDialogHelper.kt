/*
 * Decides whether to show a bottom dialog that asks the user to turn on notifications, after a
 * follow or after sending a message. Each check method returns early on a missing context, a
 * permission already granted, missing config, a guide shown too recently or an active refusal ban;
 * the send-message path also needs a recent send. show builds the dialog, and its show listener
 * stores the timestamp that isInGuideInterval reads for both scenes. Each dismissal calls
 * recordRefusal, which past a configured count stores a ban end time; isInBanInterval clears that
 * time and the count once it has passed. All of this state lives in SpHelper.
 */
package app.notification

import app.ui.binding.ImageDialogBinding

import app.image.setThrottledClickListener

import app.helper.RouterHelper
import app.helper.SpHelper

import app.api.AppMemoryCache
import app.permission.PermissionHelper
import app.dialog.PopupDialog
import com.solvotec.commonbase.R
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import com.solvotec.commonbase.entity.RelationGuideClientConfig

import app.log.LogHelper
import app.log.getString

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.updateLayoutParams

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 引导用户打开推送的弹窗
 */
object NotificationTurnOnDialogHelper {
    private const val TAG = "NotificationTurnOnDialogHelper"

    /**
     * Follow scene: no send-time check, so once permission, config, guide interval and ban all
     * pass, the subscribe variant is shown.
     */
    fun checkAfterFollow(context: Context?) {
        if (context == null) {
            LogHelper.instance.logInfo(TAG, "checkNotificationAfterFollow: context is null")
            return
        }
        if (isNotificationEnabled(context)) {
            LogHelper.instance.logInfo(TAG, "checkNotificationAfterFollow: notification is turn on")
            return
        }
        val config = AppMemoryCache.relationGuideConfig
        if (config == null) {
            LogHelper.instance.logWarn(TAG, "checkNotificationAfterFollow: config is null")
            return
        }
        if (isInGuideInterval(config)) {
            LogHelper.instance.logWarn(TAG, "checkNotificationAfterFollow: guide interval lack")
            return
        }
        if (isInBanInterval()) {
            LogHelper.instance.logWarn(TAG, "checkNotificationAfterFollow: ban interval lack")
            return
        }
        show(context, true)
    }

    fun checkAfterSendMsg(context: Context?) {
        if (context == null) {
            LogHelper.instance.logInfo(TAG, "checkNotificationAfterSendMsg: context is null")
            return
        }
        if (isNotificationEnabled(context)) {
            LogHelper.instance.logInfo(
                TAG,
                "checkNotificationAfterSendMsg: notification permission is turn on"
            )
            return
        }
        // Read before the config check, but used only to measure how long ago the last message was
        // sent.
        val lastSendMsgTime = SpHelper.getLastSendMsgTime()
        val config = AppMemoryCache.relationGuideConfig
        if (config == null) {
            LogHelper.instance.logWarn(TAG, "checkNotificationAfterSendMsg: config is null")
            return
        }
        // Prompts only if a message was sent within the last sendMsgToGuideInterval seconds,
        // e.g. 30 means within 30,000 ms.
        if (System.currentTimeMillis() - lastSendMsgTime > config.sendMsgToGuideInterval * 1000) {
            val message =
                "checkNotificationAfterSendMsg: last need check time [$lastSendMsgTime] " +
                        "is over than interval [${config.sendMsgToGuideInterval}]"
            LogHelper.instance.logInfo(TAG, message)
            return
        }
        if (isInGuideInterval(config)) {
            LogHelper.instance.logWarn(TAG, "checkNotificationAfterSendMsg: guide interval lack")
            return
        }
        if (isInBanInterval()) {
            LogHelper.instance.logWarn(TAG, "checkNotificationAfterSendMsg: ban interval lack")
            return
        }
        // The send-message variant of the dialog is used here.
        show(context, false)
    }

    /**
     * False when the guide was never shown (time ≤ 0). Otherwise true while fewer than
     * guideInterval seconds have passed. Both scenes share this timestamp.
     */
    private fun isInGuideInterval(config: RelationGuideClientConfig): Boolean {
        val lastShowOpenNotificationByMsgTime =
            SpHelper.getLastShowOpenNotificationByMsgTime()
        if (lastShowOpenNotificationByMsgTime <= 0) return false
        val intervalTimeLimit = config.guideInterval
        val lastShowNotificationGuideInterval =
            System.currentTimeMillis() - lastShowOpenNotificationByMsgTime
        val message = buildString {
            append("check: last show guide interval [")
            append(lastShowNotificationGuideInterval)
            append("]")
            append(" ")
            append("; ")
            append(" config interval [")
            append(config.guideInterval)
            append("]")
        }
        LogHelper.instance.logInfo(TAG, message)
        // guideInterval is in seconds, e.g. 3600 keeps this true while fewer than 3,600,000 ms
        // have passed since the guide was last shown.
        return lastShowNotificationGuideInterval <
                (intervalTimeLimit * 1000)
    }

    private fun isInBanInterval(): Boolean {
        // 检查是否处于禁止时间段, 已过期则重置拒绝次数与禁止时间
        val sp = SpHelper
        val banTime = sp.getBanNotificationGuideByMsgTime()
        // Zero means no ban is stored, either because none was set or because an expired one was
        // already reset.
        if (banTime == 0L) {
            return false
        }
        // banTime is an absolute end time in ms, set by recordRefusal; until then the guide stays
        // blocked.
        if (System.currentTimeMillis() < banTime) {
            LogHelper.instance.logInfo(TAG, "check: in ban interval")
            return true
        }
        LogHelper.instance.logInfo(TAG, "check: over than ban interval")
        sp.setRefuseTurnOnNotificationPermissionCount(0)
        sp.setBanNotificationGuideByMsgTime(0)
        return false
    }

    private fun isNotificationEnabled(context: Context): Boolean {
        return PermissionHelper.isGrantedForType(context, 1)
    }

    /**
     * 用户拒绝了引导
     */
    private fun recordRefusal() {
        // 更新用户拒绝引导的次数, 达到配置次数则记录禁止时间
        val sp = SpHelper
        // The count is only read here; if the config is missing below, nothing is stored and this
        // refusal is not counted.
        val newRefuseCount = sp.getRefuseTurnOnNotificationPermissionCount() + 1

        val config = AppMemoryCache.relationGuideConfig
        if (config == null) {
            LogHelper.instance.logWarn(TAG, "refuse: config is null")
            return
        }
        // With a threshold of 3, the third refusal bans the guide until now plus
        // refuseBlockDuration seconds, e.g. 86400 adds 86,400,000 ms. The count is stored
        // either way.
        if (newRefuseCount >= config.refuseCountThreshold) {
            sp.setBanNotificationGuideByMsgTime(
                System.currentTimeMillis() +
                    config.refuseBlockDuration
                        .toDuration(DurationUnit.SECONDS)
                        .inWholeMilliseconds
            )
        }
        sp.setRefuseTurnOnNotificationPermissionCount(newRefuseCount)
    }

    /**
     * Opens notification settings through RouterHelper without dismissing the dialog, so a refusal
     * is recorded only when the dialog is later dismissed.
     */
    private fun openSettings(ctx: Context?, v: View) {
        RouterHelper.openNotifications(ctx)
    }

    private fun closeDialog(dialog: PopupDialog, v: View) {
        dialog.dismiss()
    }

    private fun applyNavBarInset(binding: ImageDialogBinding, left: Int, navigationBarBottom: Int) {
        binding.windowInsetNavigationBar.updateLayoutParams {
            // Tracks the bottom navigation-bar inset with a floor of 1 px, e.g. 0 gives 1 and 126
            // gives 126.
            height = navigationBarBottom.coerceAtLeast(1)
        }
    }

    private fun onGuideShown(it: DialogInterface) {
        // Stores the show time that isInGuideInterval compares against for both scenes.
        SpHelper.markLastShowOpenNotificationByMsgTime()
    }

    private fun onGuideDismissed(it: DialogInterface) {
        // Every dismissal lands here, whichever way the dialog was closed, so each one counts
        // toward the ban threshold.
        recordRefusal()
    }

    /**
     * 显示引导弹窗
     * @param isSubscribe true-关注场景，false-发送消息场景
     */
    private fun show(context: Context, isSubscribe: Boolean) {
        val inflater = LayoutInflater.from(context)
        val binding = ImageDialogBinding.inflate(inflater)
        val builder = PopupDialog.Builder(context, binding.root)
        builder.setGravity(Gravity.BOTTOM)
        builder.setCancelable(true)
        // Created before the click handlers are attached, because the close handler captures this
        // dialog.
        val dialog = builder.create()
        val topDrawable: Int
        val titleText: Int
        val contentText: Int
        // The flag picks one matching set of top image, title and content.
        if (isSubscribe) {
            topDrawable = R.drawable.vc_turn_on_notification_guide_top_image_subscribe
            titleText = R.string.turn_on_notification_guide_title_subscribe
            contentText = R.string.turn_on_notification_guide_content_subscribe
        } else {
            topDrawable = R.drawable.vc_turn_on_notification_guide_top_image_send_msg
            titleText = R.string.turn_on_notification_guide_title_send_msg
            contentText = R.string.turn_on_notification_guide_content_send_msg
        }
        binding.title.text = getString(titleText)
        binding.content.text = getString(contentText)
        binding.topImage.setImageResource(topDrawable)
        binding.rbtvOpen.setThrottledClickListener { v: View ->
            openSettings(
                context,
                v
            )
        }
        // Closing only dismisses; counting the refusal happens in the dismiss listener.
        binding.ivClose.setThrottledClickListener { v: View -> closeDialog(dialog, v) }
        with(EdgeToEdgeHelper) {
            // observeInsets is reached through with(EdgeToEdgeHelper) and resizes the spacer view
            // when insets change.
            binding.root.observeInsets { left: Int, bottom: Int ->
                applyNavBarInset(binding, left, bottom)
            }
        }
        // Both listeners are attached before show so the show time and a later refusal are always
        // recorded.
        dialog.setOnShowListener { it: DialogInterface ->
            onGuideShown(
                it
            )
        }
        dialog.setOnDismissListener { it: DialogInterface ->
            onGuideDismissed(
                it
            )
        }

        dialog.show()
    }
}
