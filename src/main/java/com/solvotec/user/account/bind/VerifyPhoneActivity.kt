/*
 * Shows the stored phone number and takes a four-character code, which it submits to the presenter
 * as soon as it is complete. A resend link restarts sending and runs a 60-second countdown that
 * locks the link. A help link opens customer service. A successful check opens the bind-phone
 * screen for a result, and this screen closes itself once that returns RESULT_OK.
 */
package com.solvotec.user.account.bind

import android.content.Intent
import androidx.activity.addCallback
import app.binding4.PasswordSetupBinding
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.KeyboardHelper
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import res.getColorRes
import res.getStringRes

/**
 * 验证手机号界面
 * 显示已验证的手机号，用于后续绑定新手机号的验证步骤
 */
class VerifyPhoneActivity : BaseActivity<VerifyPhonePresenter>(), VerifyPhoneContract2.View2 {

    /**
     * Created on first access without locking, so it must be read from one thread; the same
     * instance backs the state view and every widget.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PasswordSetupBinding.inflate(layoutInflater) }

    override fun createPresenter(): VerifyPhonePresenter = VerifyPhonePresenter()

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root)

    override fun supportRTL(): Boolean = true

    override fun init() {
        addClick(binding.firstText, binding.fifthText, binding.fourthText)
        binding.thirdText.text = UserInfoManager.getPhoneNumber()

        binding.passwordInput.setInputListener { text ->
            binding.firstText.setEnabled(text.isNotEmpty() && text.length == 4)
            // The enabled state doubles as the completeness check: at exactly four characters the
            // keyboard hides and the code is submitted without a tap.
            if (binding.firstText.isEnabled()) {
                KeyboardHelper.hideKeyboardForView(binding.passwordInput)
                submitCode()
            }
        }

        // Posting defers the keyboard request until the input's queued work runs, after init has
        // returned.
        binding.passwordInput.post {
            KeyboardHelper.showKeyboard(binding.passwordInput)
        }

        // Handling back here hides the keyboard first, so it does not stay open after this screen
        // finishes.
        onBackPressedDispatcher.addCallback {
            KeyboardHelper.hideKeyboard(this@VerifyPhoneActivity)
            finish()
        }
    }

    private fun submitCode() {
        mPresenter.verifyCode(binding.passwordInput.text.toString())
        // Clearing after each submit means a rejected code must be typed again in full.
        binding.passwordInput.setText("")
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // 提交验证码
            binding.firstText.id -> {
                submitCode()
            }
            
            // 重新发送验证码
            R.id.fourth_step_title -> {
                mPresenter.sendCode()
            }
            
            // 无法验证时的帮助入口
            R.id.fifth_step_content -> {
                RouterHelper.openCustomerService(this, true, "绑定手机号")
            }
        }
    }

    /**
     * 验证成功，跳转到绑定手机号页面
     */
    override fun onVerifySuccess(token: String) {
        // Started with BIND_REQUEST_CODE so onActivityResult can tell this result apart and close
        // the screen.
        RouterHelper.openBindPhone(this, BIND_REQUEST_CODE, token)
    }

    /**
     * 发送验证码成功
     */
    override fun onSendCodeSuccess() {

        binding.fourthText.text = getStringRes(R.string.str_get_verify_code)

        runOnCoroutine {
            // 60 秒倒计时，每秒发出剩余秒数
            flow {
                // Locked inside the flow builder, so the link is disabled as soon as collection
                // starts, before the first tick.
                binding.fourthText.isEnabled = false
                binding.fourthText.setTextColor(getColorRes(R.color.main_b9))
                // Emits 61 values one second apart, for example 60 shows the label with "60s" and
                // keeps it locked, while 0 restores the plain label, main_even colour and enabled
                // state.
                for (second in 60 downTo 0) {
                    emit(second)
                    delay(1000L)
                }
            }
                .collect { second ->

                    binding.fourthText.text = if (second > 0) "${getStringRes(R.string.str_get_verify_code)} ${second}s" else getStringRes(R.string.str_get_verify_code)
                    binding.fourthText.isEnabled = second == 0
                    binding.fourthText.setTextColor(getColorRes(if (second > 0) R.color.main_b9 else R.color.main_even))
                }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled result leaves this screen open for another try.
        if (requestCode == BIND_REQUEST_CODE && resultCode == RESULT_OK) {
            finish()
        }
    }

    companion object {
        private const val BIND_REQUEST_CODE = 10001
    }
}
