/*
 * Shows the signed-in user's avatar and nickname and a notice whose customer-service link opens a
 * support chat. A checkbox must be ticked before the delete button moves on to the reason page.
 * Taps on the notice text, the checkbox and the delete button all go through addClick into
 * viewClick. The button's look follows the checkbox state.
 */
package com.solvotec.user.account.delete

import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import app.binding4.ProfileSettingsBinding
import res.resColor
import res.resDrawable
import res.resString
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.SpanBuilder

/**
 *  删除确认
 */
class DeleteAccountActivity : CommonMvpActivity() {

    /**
     * Built on first access with no locking, which assumes it is only touched from the main
     * thread, as init and the click handlers are.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileSettingsBinding.inflate(layoutInflater)
    }


    override fun init() {
        binding.commonAvatar.setData(
            UserInfoManager.getDisplayName(),
            UserInfoManager.getUserCode()
        )
        binding.genderText.text = UserInfoManager.getNickname()
        // These views are routed to viewClick by their ids, so tapping the notice label behaves
        // the same as tapping the checkbox itself.
        addClick(
            binding.tvNotice,
            binding.cbNotice,
            binding.tvDeleteAccount
        )
        // The text is assembled in order: two authorization paragraphs, then a tappable
        // customer-service segment, then a separator and line break, then the third paragraph.
        SpanBuilder.from(binding.tvContent)
            .append(resString(R.string.authorization_text1))
            .append(resString(R.string.authorization_text2))
            .append(" ")
            .append(resString(R.string.report_customer))
            .setClickListener(resColor(R.color.color_text_000), false
            ) {
                RouterHelper.openCustomerService(this@DeleteAccountActivity, true, "注销账号")
            }
            .append(";")
            .append("\n")
            .append(resString(R.string.authorization_text3))
            .create4()


    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // Flips the checkbox by hand and styles the button from the new state (!checked), so a
            // tick gives the filled red background with white text.
            R.id.tvNotice, R.id.cbNotice -> {
                val checked = binding.cbNotice.isChecked()
                binding.cbNotice.setChecked(!checked)
                binding.tvDeleteAccount.background =
                    resDrawable(if (!checked) R.drawable.bg_ff0c0c_20 else R.drawable.bg_d5_20)
                binding.tvDeleteAccount.setTextColor(resColor(if (!checked) R.color.color_text_fff else R.color.color_text_fb2828))
            }
            R.id.tvDeleteAccount -> {
                confirmDeleteAccount()
            }
        }
    }

    private fun confirmDeleteAccount() {
        // Re-reads the checkbox at tap time, so the button's look never decides by itself whether
        // the flow can go on.
        if (binding.cbNotice.isChecked()) {
            RouterHelper.openDeleteAccountReason(this)
        } else {
            showToast(R.string.please_read_and_agree_the_agreement)
        }
    }

}
