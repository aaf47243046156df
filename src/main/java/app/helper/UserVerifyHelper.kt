/*
 * Checks the signed-in user's state before community and account actions, and shows the matching
 * prompts on whatever activity is on top. The checks read flags from UserInfoManager and SpHelper.
 * The dialog methods get the top activity from ActivityUtils, return early when it is missing or
 * not in the foreground, and then build a bottom CustomDialog or a notice dialog. Confirming the
 * community rules marks them as read through SpHelper, so later checks stop prompting, and then
 * runs the optional AgreeCallback. The object-wide showCancelButton flag connects showVerifyDialog
 * to showCommunityRulesDialog, so it must be set before that dialog is built.
 */
package app.helper

import android.app.Activity
import android.os.Environment
import android.os.StatFs
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.CustomDialog
import app.dialog.NoticeDialogUtil
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.ui.binding.CommunityDialogBinding
import app.ui.binding.CommunityDialogV2Binding
import app.util2.ActivityUtils
import app.util2.SpanBuilder
import app.web.WebUrls
import com.solvotec.commonbase.utils.UserInfoManager

object UserVerifyHelper {
    const val TAG: String = "UserVerifyHelper"

    // Read by showCommunityRulesDialog while it builds the dialog; set only by showVerifyDialog.
    private var showCancelButton = true

    // True when less than 30 MB is free on the data partition
    val isStorageLow: Boolean
        get() {
            var size = 0f
            try {
                // Free bytes are the block size times the available blocks, then divided into MB.
                // For example, 4096-byte blocks with 7680 available give 31457280 bytes, which is
                // exactly 30 MB. That is not below 30, so the result is false.
                val stat = StatFs(Environment.getDataDirectory().path)
                val blockSize: Long = stat.blockSizeLong
                val availableBlocksLong = stat.availableBlocksLong
                size = (blockSize * availableBlocksLong).toFloat() / (1024 * 1024)
                LogHelper.logInfo(
                    TAG,
                    "checkStorage blockSize " + blockSize + " availableBlocksLong " + availableBlocksLong + " size " + size + " MB"
                )
                return size < 30
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.logError(TAG, "checkStorage isStorageLack true error " + e.message)
                // Any failure while reading the file system reports storage as not low.
                return false
            }
        }

    /**
     * Returns true when teen mode is on outside the Google channel. It first shows a toast chosen
     * by isCharge, then opens the login home, but only if a top activity exists and is in the
     * foreground. In every other case it returns false and does nothing.
     */
    fun promptLogin(isCharge: Boolean = false): Boolean {
        if (!SpHelper.isGoogleChannel() && SpHelper.isTeenMode()) {
            val resId = if (isCharge) R.string.prompt_teen_mode_charging else R.string.prompt_teen_mode_community
            ToastHelper.showShort(getString(resId))
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null && ActivityUtils.isAppForeground(topActivity)) {
                RouterHelper.openLoginHome(topActivity)
            }
            return true
        }
        return false
    }

    /**
     * Returns false without showing anything unless isBoundPhone holds. Otherwise it shows the
     * bind-phone tip and returns true.
     */
    fun bindPhoneTipIfNeeded(): Boolean {
        if (!isBoundPhone) {
            return false
        }
        showBindPhoneTip()
        return true
    }

    /**
     * True only when an access token exists and the stored user info is valid.
     */
    val isBoundPhone: Boolean
        get() = UserInfoManager.hasAccessToken() && UserInfoManager.isInfoValid

    /**
     * The rules are due only for a user who has an access token and has not read them yet. The
     * read flag is set only by the confirm buttons of the two rules dialogs.
     */
    fun shouldShowCommunityRules(): Boolean {
        return UserInfoManager.hasAccessToken() && !SpHelper.isReadCommunityRules()
    }

    /**
     * Returns true whenever the rules are due, even if showCommunityRulesDialog then shows nothing
     * because no foreground activity exists.
     */
    fun tryShowCommunityRules(
        supportDarkModel: Boolean = false,
        forceDark: Boolean = false,
        agreeCallback: AgreeCallback? = null
    ): Boolean {
        if (!shouldShowCommunityRules()) return false
        showCommunityRulesDialog(supportDarkModel, forceDark, agreeCallback)
        return true
    }

    /**
     * Unlike tryShowCommunityRules, this checks only the read flag and not the access token, and
     * it always inflates the V2 layout. It returns false when the rules were already read or no
     * top activity exists. Otherwise it returns true, including when the app is not in the
     * foreground and no dialog appears.
     */
    fun readCommunityRulesV2(
        supportDarkModel: Boolean = false,
        forceDark: Boolean = false,
        agreeCallback: AgreeCallback? = null
    ): Boolean {
        if (SpHelper.isReadCommunityRules()) {
            return false
        }
        val activity: Activity? = ActivityUtils.getTopActivity()
        if (activity == null) {
            LogHelper.logWarn(TAG, "readCommunityRulesV2: top activity is null")
            return false
        }
        if (ActivityUtils.isAppForeground(activity)) {
            val binding = CommunityDialogV2Binding.inflate(LayoutInflater.from(activity))
            // The layout's own colors are only kept when dark mode is supported and not forced
            if (forceDark || !supportDarkModel) {
                // With supportDarkModel false and forceDark false, the light defaults are applied.
                // With forceDark true, the dark set is applied. With supportDarkModel true and
                // forceDark false, this block is skipped.
                val uiState = getCommunityRulesUiState(forceDark)
                val contentColor: Int = getColor(uiState.contentColor)
                binding.term.setTextColor(contentColor)
                binding.cancel.setTextColor(getColor(uiState.cancelBtnTextColor))
                binding.cancel.setBackgroundResource(uiState.cancelBtnBgRes)
                binding.confirm.setTextColor(getColor(uiState.confirmBtnTextColor))
                binding.confirm.setBackgroundResource(uiState.confirmBtnBgRes)
                binding.contentDesc.setTextColor(contentColor)
                binding.contentDetail.setTextColor(contentColor)
                binding.title.setTextColor(getColor(uiState.titleColor))
                binding.dialogContent.setBackgroundResource(uiState.containerBgRes)
            }
            // The term text is a prefix in the common_fastup color followed by a clickable
            // standard title that opens the standard web page on this activity.
            SpanBuilder.FACTORY.create(binding.term)
                .append(getString(R.string.Profile_Policy_Position))
                .setForegroundColor(getColor(R.color.common_fastup))
                .append(getString(R.string.title_standard))
                .setClickListener(getColor(R.color.color_667eea), false) {
                    RouterHelper.openWebUrl(activity, WebUrls.getStandardUrl())
                }
                .create()

            val dialog = CustomDialog.Builder(activity, binding.root)
                .gravity(Gravity.BOTTOM)
                .fullWidth(true)
                .animation(R.style.BottomPopupAnimation)
                .create()
            // Cancel and a tap on the root both close the dialog without marking the rules read;
            // only confirm records them.
            binding.cancel.setOnClickListener { view: View -> dialog.dismiss() }
            binding.root.setOnClickListener { view: View -> dialog.dismiss() }
            // The read flag is saved before the dialog is dismissed and before the callback runs,
            // so the callback already sees the rules as read.
            binding.confirm.setOnClickListener { view: View ->
                SpHelper.setReadCommunityRules()
                dialog.dismiss()
                if (agreeCallback != null) agreeCallback.onAgree()
            }
            dialog.show()
        }
        return true
    }

    fun showCommunityRulesDialog(
        supportDarkModel: Boolean = false,
        forceDark: Boolean = false,
        agreeCallback: AgreeCallback? = null
    ) {
        val activity: Activity? = ActivityUtils.getTopActivity()
        if (activity == null || !ActivityUtils.isAppForeground(activity)) {
            LogHelper.logWarn(
                TAG,
                "showCommunityRulesDialog: top activity topActivity is null or not alive"
            )
            return
        }

        val inflater = LayoutInflater.from(activity)
        // The V2 layout is used whenever dark mode is supported or forced. Both hold the same
        // views, taken below from whichever binding was inflated.
        val binding: ViewBinding = if (supportDarkModel || forceDark) {
            CommunityDialogV2Binding.inflate(inflater)
        } else {
            CommunityDialogBinding.inflate(inflater)
        }
        val contentView: View = binding.root
        // Exactly one of these casts succeeds, because the binding is one of the two types chosen
        // above. The v1!! fallbacks therefore run only when the V1 layout was inflated.
        val v2 = binding as? CommunityDialogV2Binding
        val v1 = binding as? CommunityDialogBinding
        val term: TextView = v2?.term ?: v1!!.term
        val cancel: TextView = v2?.cancel ?: v1!!.cancel
        val confirm: TextView = v2?.confirm ?: v1!!.confirm
        val rootLayout: FrameLayout = v2?.root ?: v1!!.root
        val container: ConstraintLayout = v2?.dialogContent ?: v1!!.dialogContent
        // Only forceDark recolors the views. When only supportDarkModel is set, the V2 layout
        // keeps its own colors, and the V1 layout always keeps its own.
        if (forceDark) {
            val contentColor: Int = getColor(R.color.community_rules_content_dark)
            term.setTextColor(contentColor)
            cancel.setTextColor(getColor(R.color.community_rules_cancel_text_dark))
            cancel.setBackgroundResource(R.drawable.community_rules_cancel_bg_dark)
            confirm.setTextColor(getColor(R.color.community_rules_confirm_text_dark))
            confirm.setBackgroundResource(R.drawable.community_rules_confirm_bg_dark)

            (v2?.contentDesc ?: v1!!.contentDesc).setTextColor(contentColor)
            (v2?.contentDetail ?: v1!!.contentDetail).setTextColor(contentColor)
            (v2?.title ?: v1!!.title).setTextColor(getColor(R.color.community_rules_title_dark))
            container.setBackgroundResource(R.drawable.community_rules_container_bg_dark)
        }
        SpanBuilder.FACTORY.create(term)
            .append(getString(R.string.Profile_Policy_Position))
            .setForegroundColor(getColor(R.color.common_fastup))
            .append(getString(R.string.title_standard))
            .setClickListener(getColor(R.color.color_667eea), false) {
                RouterHelper.openWebUrl(activity, WebUrls.getStandardUrl())
            }
            .create()

        val dialog = CustomDialog.Builder(activity, contentView)
            .gravity(Gravity.BOTTOM)
            .fullWidth(true)
            .animation(R.style.BottomPopupAnimation)
            .create()
        cancel.setOnClickListener { view: View -> dialog.dismiss() }
        // The cancel button is hidden only while showVerifyDialog runs with showCancel false; a
        // tap on the root still dismisses the dialog.
        if (!showCancelButton) cancel.visibility = View.GONE
        // The root frame closes the dialog on tap, the same as cancel.
        rootLayout.setOnClickListener { view: View -> dialog.dismiss() }
        confirm.setOnClickListener { view: View ->
            SpHelper.setReadCommunityRules()
            dialog.dismiss()
            if (agreeCallback != null) agreeCallback.onAgree()
        }
        dialog.show()
    }

    /**
     * Logs the top activity's class name, or null, when it is not in the foreground. The notice
     * offers cancel and a bind-now action that opens the bind-phone page on that same activity.
     */
    fun showBindPhoneTip() {
        LogHelper.logInfo(TAG, "showBindPhoneTipDialog")
        val topActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isAppForeground(topActivity)) {
            LogHelper.logWarn(
                TAG,
                "bindPhoneTipDialog " + (if (topActivity != null) topActivity.localClassName else null) + " is not alive"
            )
            return
        }
        NoticeDialogUtil(topActivity)
            .createDialog(
                CommonNoticeDialogParams(
                    content = getString(R.string.text_bind_phone_tip),
                    negativeText = getString(R.string.str_cancel),
                    positiveText = getString(R.string.str_bind_now),
                    onPositiveClick = { RouterHelper.openBindPhone(topActivity) }
                )
            )
            .show()
    }

    /**
     * Without forceDark, every field keeps its light default. With forceDark, all seven fields
     * take the dark resources, passed in constructor order.
     */
    fun getCommunityRulesUiState(forceDark: Boolean): CommunityRulesUiState {
        if (!forceDark) {
            return CommunityRulesUiState()
        }
        return CommunityRulesUiState(
            R.color.community_rules_content_dark,
            R.color.community_rules_cancel_text_dark,
            R.drawable.community_rules_cancel_bg_dark,
            R.color.community_rules_confirm_text_dark,
            R.drawable.community_rules_confirm_bg_dark,
            R.color.community_rules_title_dark,
            R.drawable.community_rules_container_bg_dark
        )
    }

    /**
     * Resource ids for the seven text colors and backgrounds that readCommunityRulesV2 applies to
     * the rules dialog.
     */
    data class CommunityRulesUiState(
        val contentColor: Int = R.color.community_rules_content_light,
        val cancelBtnTextColor: Int = R.color.community_rules_cancel_text_light,
        val cancelBtnBgRes: Int = R.drawable.community_rules_cancel_bg_light,
        val confirmBtnTextColor: Int = R.color.community_rules_confirm_text_light,
        val confirmBtnBgRes: Int = R.drawable.community_rules_confirm_bg_light,
        val titleColor: Int = R.color.community_rules_title_light,
        val containerBgRes: Int = R.drawable.community_rules_container_bg_light
    ) {
        /**
         * Reports the values under the label CommunityRulesDialogUIState rather than the class
         * name.
         */
        override fun toString(): String {
            return "CommunityRulesDialogUIState(contentColor=" + this.contentColor + ", cancelBtnTextColor=" + this.cancelBtnTextColor + ", cancelBtnBgRes=" + this.cancelBtnBgRes + ", confirmBtnTextColor=" + this.confirmBtnTextColor + ", confirmBtnBgRes=" + this.confirmBtnBgRes + ", titleColor=" + this.titleColor + ", containerBgRes=" + this.containerBgRes + ")"
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda. It is invoked only after the user
     * confirms.
     */
    // The checks above under the names their callers use: first the phone binding, then the
    // community rules.
    fun needBindPhone(): Boolean = isBoundPhone

    fun showBindPhoneTipDialog() = showBindPhoneTip()

    fun needBindAccount(): Boolean = isBoundPhone

    fun showBindAccount() = showBindPhoneTip()

    fun needAgreeCommunityRules(): Boolean = shouldShowCommunityRules()

    /**
     * needVerify and needAgreeCommunityRules always give the same answer as
     * shouldShowCommunityRules.
     */
    fun needVerify(): Boolean = shouldShowCommunityRules()

    /** The community rules dialog; agreeCallback runs once the user agrees. */
    fun showVerifyDialog(showCancel: Boolean = true, agreeCallback: AgreeCallback? = null) {
        // The flag is set before the dialog is built because showCommunityRulesDialog reads it
        // synchronously. The finally block resets it to true even if building throws, so later
        // callers see the cancel button again.
        showCancelButton = showCancel
        try {
            showCommunityRulesDialog(agreeCallback = agreeCallback)
        } finally {
            showCancelButton = true
        }
    }

    fun interface AgreeCallback {
        fun onAgree()
    }
}
