/*
 * Screen where the user enters a four-character code to bind the number held in phoneNumber and
 * countryCode, with an optional ticket. init starts a 60-second resend countdown, wires clicks and
 * the code input, and focuses the input. A complete code or a confirm tap passes the fields and
 * code to the presenter's bindPhone, with confirm disabled while the request runs. Results arrive
 * in onBindMobileResult, which either closes this screen and BindPhoneActivity through
 * handleBindSuccess or shows a bottom dialog of the bound user's info.
 */
package com.solvotec.user.account.bind

import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.user.R
import app.binding4.AvatarHeaderBinding
import app.binding4.PasswordInputBinding2
import app.dialog.CustomDialog
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import app.model.BindMobileResult
import app.model.BindUserInfo
import resource.getResColor
import resource.getResString
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils
import app.util2.KeyboardHelper

class VerifyBindPhoneCodeActivity :
    BaseActivity<VerifyBindPhoneCodePresenter>(),
    VerifyPhoneContract.View2 {

    /**
     * 手机号码
     */
    @JvmField
    var phoneNumber: String = ""

    /**
     * 国家号
     */
    @JvmField
    var countryCode: String = ""

    /**
     * 凭证
     */
    @JvmField
    var ticket: String? = null

    /**
     * Header shown inside the bottom dialog and inflated on first use; the unsynchronized lazy
     * means it must only be read on the main thread.
     */
    private val bindInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        AvatarHeaderBinding.inflate(layoutInflater)
    }

    /**
     * Main content layout; its root becomes the screen content through initUiConfig.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PasswordInputBinding2.inflate(layoutInflater)
    }

    /**
     * Built on the first showBindUserInfo call and reused by later calls, so the header view is
     * attached to a single dialog.
     */
    private var dialog: CustomDialog? = null

    /**
     * Method: handleBindSuccess
     * Parameters:
     *      无
     * Return:
     *      无
     */
    private fun handleBindSuccess() {
        // Stores the new number before closing, then also finishes BindPhoneActivity so the whole
        // bind flow closes together.
        UserInfoManager.updatePhoneNumber(phoneNumber)
        ActivityUtils.finishActivityByClass(BindPhoneActivity::class.java)
        showToast(R.string.bind_phone_success_toast)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Method: onCodeChanged
     * Parameters:
     *      code: 输入的验证码
     * Return:
     *      无
     */
    private fun onCodeChanged(code: String) {
        // Enabled only for exactly four characters; for example "123" leaves it off, while "1234"
        // submits at once.
        binding.tvConfirm.isEnabled = code.isNotEmpty() && code.length == 4
        if (binding.tvConfirm.isEnabled) {
            KeyboardHelper.hideKeyboardForView(binding.pivCode)
            // Turned off again before the request so a further edit or tap can't send a duplicate;
            // onBindMobileResult or onBindSuccess turn it back on.
            binding.tvConfirm.isEnabled = false
            mPresenter.bindPhone(phoneNumber, countryCode, code, ticket)
        }
    }

    /**
     * Method: showKeyboard
     * Parameters:
     *      无
     * Return:
     *      无
     */
    private fun showKeyboard() {
        KeyboardHelper.showKeyboard(binding.pivCode)
    }

    /**
     * Method: resendCode
     * Parameters:
     *      无
     * Return:
     *      无
     */
    private fun resendCode() {
        // Each call launches its own countdown; the flow emits 60, 59 … 0, one per second, so the
        // label starts at "60s" and the button unlocks after about 60 seconds.
        runOnCoroutine {
            flow {
                // Runs inside the flow body, so the lock applies when collection starts, before
                // the first value.
                binding.tvResent.isEnabled = false
                binding.tvResent.setTextColor(getResColor(R.color._666666))
                for (i in 60 downTo 0) {
                    emit(i)
                    delay(1000)
                }
            }.collect {
                updateCountdown(it)
            }
        }
    }

    /**
     * Method: onCodeResent
     * Parameters:
     *      无
     * Return:
     *      无
     */
    override fun onCodeResent() {
        resendCode()
    }

    /**
     * Method: updateCountdown
     * Parameters:
     *      currentSecond: 当前倒计时秒数
     * Return:
     *      无
     */
    private fun updateCountdown(currentSecond: Int) {
        // At 0 the plain resend text, dark colour and an enabled button are shown; any positive
        // count shows the seconds in grey and keeps it locked.
        val text = if (currentSecond > 0) {
            "${getResString(R.string.account_resend)} ${currentSecond}s"
        } else {
            getResString(R.string.account_resend)
        }
        binding.tvResent.text = text
        binding.tvResent.isEnabled = currentSecond == 0
        binding.tvResent.setTextColor(
            getResColor(if (currentSecond > 0) R.color._666666 else R.color._323232)
        )
    }

    /**
     * Method: createPresenter
     * Parameters:
     *      无
     * Return:
     *      [VerifyBindPhoneCodePresenter]
     */
    override fun createPresenter() = VerifyBindPhoneCodePresenter()

    /**
     * Method: init
     * Parameters:
     *      无
     * Return:
     *      无
     */
    override fun init() {
        // The countdown starts on entry, so resend stays locked for the first 60 seconds.
        resendCode()

        addClick(binding.tvResent, binding.tvConfirm, binding.pivCode)

        binding.titleText.text = phoneNumber
        binding.pivCode.setInputListener { onCodeChanged(it) }

        binding.pivCode.requestFocus()
        // Posted so the keyboard request runs after the focused view's pending layout.
        binding.pivCode.post {
            showKeyboard()
        }
        // Back hides the keyboard first, then finishes without setting a result.
        onBackPressedDispatcher.addCallback {
            KeyboardHelper.hideKeyboard(this@VerifyBindPhoneCodeActivity)
            finish()
        }
    }

    /**
     * Method: initUiConfig
     * Parameters:
     *      无
     * Return:
     *      [LoadConfig]
     */
    override fun initUiConfig(): LoadConfig {
        // Content is marked visible straight away, with no loading state first.
        return StateViewConfig(binding.root).apply {
            contentVisible = true
        }
    }

    /**
     * Method: showBindUserInfo
     * Parameters:
     *      bindUserInfo: 需要绑定的内容
     * Return:
     *      无
     */
    fun showBindUserInfo(bindUserInfo: BindUserInfo) {
        bindInfoBinding.commonAvatar.setAvatarUrl(
            bindUserInfo.avatarUrl,
            nationalFlag = bindUserInfo.nationFlag
        )
        bindInfoBinding.tvNickname.text = bindUserInfo.nickname
        // 设置放弃绑定按钮可见性
        bindInfoBinding.tvGiveUpBind.visibility =
            if (ticket.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 设置用户身份
        val idTip = "ID:" + bindUserInfo.identity
        bindInfoBinding.tvUserId.text = idTip
        if (dialog == null) {
            dialog = CustomDialog.Builder(this, bindInfoBinding.root)
                .gravity(Gravity.BOTTOM)
                .fullWidth(true)
                .animation(R.style.AnimationDialogStyle)
                .create()
        }
        // 点击取消按钮
        bindInfoBinding.tvCancel.setOnClickListener {
            onCancelClick()
        }
        // 点击放弃绑定按钮
        bindInfoBinding.tvGiveUpBind.setOnClickListener {
            onGiveUpClick()
        }
        // The listeners above are reassigned on every call, replacing the previous ones, before
        // the shared dialog is shown.
        dialog?.show()
    }

    /**
     * Method: onCancelClick
     * Parameters:
     *      无
     * Return:
     *      无
     */
    private fun onCancelClick() {
        // Closes the dialog and the screen without setting a result, unlike give-up, which reports
        // RESULT_OK.
        dialog?.dismiss()
        finish()
    }

    /**
     * Method: onGiveUpClick
     * Parameters:
     *      无
     * Return:
     *      无
     */
    private fun onGiveUpClick() {
        // Reports RESULT_OK without updating the stored number or closing BindPhoneActivity,
        // unlike handleBindSuccess.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Method: onBindSuccess
     * Parameters:
     *      无
     * Return:
     *      无
     */
    override fun onBindSuccess() {
        // Only re-enables confirm; nothing is closed here.
        binding.tvConfirm.isEnabled = true
    }

    /**
     * Method: supportRTL
     * Parameters:
     *      无
     * Return:
     *      是否支持RTL布局
     */
    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Method: viewClick
     * Parameters:
     *      viewId: 需要处理单击行为的控件id
     * Return：
     *      无
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvResent -> {
                // Only asks the presenter for a new code; the countdown restarts when onCodeResent
                // is called back.
                mPresenter.sendCode(phoneNumber, countryCode)
            }
            R.id.tvConfirm -> {
                binding.tvConfirm.isEnabled = false
                // Sends whatever the field holds, without the four-character check that
                // onCodeChanged applies.
                mPresenter.bindPhone(phoneNumber, countryCode, binding.pivCode.text.toString(), ticket)
            }
            R.id.pivCode -> {
                binding.pivCode.requestFocus()
                KeyboardHelper.showKeyboard(binding.pivCode)
            }
        }
    }

    /**
     * Method: onBindMobileResult
     * Parameters:
     *      bindMobileResult: 返回结果
     *      phoneNumber: 手机号码
     * Return:
     *      无
     */
    override fun onBindMobileResult(bindMobileResult: BindMobileResult, phoneNumber: String) {
        when {
            // The failure branch is checked first and runs handleBindSuccess; success with a null
            // bindUserInfo returns early, skipping the re-enable at the end.
            bindMobileResult.isFailure() -> {
                handleBindSuccess()
            }
            bindMobileResult.isSuccess() -> {
                val user = bindMobileResult.bindUserInfo ?: return
                showBindUserInfo(user)
            }
        }
        // Reached after either branch or when neither matches, leaving confirm usable again.
        binding.tvConfirm.isEnabled = true
    }
}
