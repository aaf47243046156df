/*
 * Screen where the user enters the SMS code sent to regionCode plus phoneNumber, with a 60-second
 * resend countdown. Taps and code input go to the presenter as sendCode or verifyCode calls. The
 * presenter answers through the View2 callbacks: an error restarts the countdown, a sig logs into
 * the temporary IM and opens customer service, and checkUserInfoCompletion routes to an info page
 * or to toAppHome. phoneNumber, regionCode and cancelDeleteTaskId are read in init and on each
 * verify call, so they need their values before init runs.
 */
package com.solvotec.login.login.code

import android.view.Gravity
import androidx.activity.addCallback
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.login.R
import app.log.LogHelper
import common.getResColor
import common.getResString
import config.UrlConfig
import app.ui.binding4.ContactRowBinding
import app.ui.binding4.PasswordLoginBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.CustomDialog
import app.dialog.MessageDialog
import app.dialog.NoticeDialogUtil
import app.helper.AppInitHelper
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.util2.ActivityUtils
import app.util2.EncryptHelper
import app.util2.KeyboardHelper
import app.util2.DeviceUtils
import app.util2.SpanBuilder
import java.util.Locale

class InputCodeActivity : BaseActivity<InputCodePresenter>(), InputCodeContract.View2 {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PasswordLoginBinding.inflate(layoutInflater) }
    @JvmField
    var phoneNumber = ""
    @JvmField
    var regionCode = ""
    /**
     * Passed unchanged to each verifyCode call and may stay null.
     */
    @JvmField
    var cancelDeleteTaskId: Int? = null

    /**
     * Besides the toast, this restarts the resend countdown, so resend is disabled again for 60
     * seconds.
     */
    override fun showError(message: String) {
        showToast(message)
        resentCode()
    }

    /**
     * Stored user info is cleared first, then the IM login runs on a coroutine with sig and the
     * device-derived password. Customer service opens only on success; a failure only shows the
     * result message as a toast.
     */
    override fun onLoginSuccess(sig: String) {
        showLoading()
        UserInfoManager.clearUserInfo()
        // The IM password is the lowercased MD5 of the device id, as for the temporary IM user.
        val password = EncryptHelper.encryptMd5ToString(DeviceUtils.getUniqueDeviceId2()).lowercase(Locale.getDefault())
        runOnCoroutine {
            val result = ImManager.sLoginTempIm(password, sig)
            if (result.isFailure()) {
                showToast(result.getMessage())
            } else {
                RouterHelper.openCustomerService(this@InputCodeActivity, true)
            }
        }
    }

    override fun showAccountLimitedDialog(errorMsg: String?) {
        // A null or empty message only logs a warning, and no dialog appears.
        if (errorMsg.isNullOrEmpty()) {
            LogHelper.w("InputCodeActivity", "showRegisterAccountLimitedDialog: error msg is null or empty")
            return
        }
        NoticeDialogUtil(this).createDialog(
            CommonNoticeDialogParams(
                title = getResString(R.string.device_registered_title),
                content = errorMsg,
                positiveText = getResString(R.string.check_club_details),
                showNegativeBtn = false,
                onPositiveClick = { RouterHelper.openDeviceRegisteredDialog(this) },
                contentGravity = Gravity.START,
                contentColor = 2131100058,
            )
        ).show()
    }

    /**
     * Each occurrence of the help_center text is wrapped in "##" markers, and the message is split
     * on them. The pieces are appended in order, and only a piece equal to help_center gets a
     * click span that opens the help-center URL. For example, "See Help Center now" with
     * help_center "Help Center" gives ["See ", "Help Center", " now"], and only the middle piece
     * is clickable.
     */
    override fun showRichMessageDialog(message: String) {
        val dialogBinding = ContactRowBinding.inflate(layoutInflater)
        val placeholder = "##"
        val processedMessage = message.replace(
            getResString(R.string.help_center),
            placeholder + getResString(R.string.help_center) + placeholder
        )
        val rowSplit = processedMessage.split(placeholder)
        val spanBuilder = SpanBuilder.with(dialogBinding.tvContent)

        rowSplit.forEach { row ->
            spanBuilder.append(row)
            if (row == getResString(R.string.help_center)) {
                spanBuilder.setClickListener(getResColor(R.color.tips_color), false) { _ ->
                    RouterHelper.openWebUrl(this, UrlConfig.getHelpCenterUrl())
                }
            }
        }
        spanBuilder.create()
        val contentView = dialogBinding.root
        val contentDialog = CustomDialog.Builder(this, contentView)
            .gravity(80)
            .fullWidth(true)
            .animation(R.style.bottomDialogAnimation)
            .create()
        // firstText only closes the dialog. secondText closes it and asks the presenter to cancel
        // the account deletion.
        dialogBinding.firstText.setOnClickListener { contentDialog.dismiss() }
        dialogBinding.secondText.setOnClickListener {
            contentDialog.dismiss()
            mPresenter.cancelDeleteAccount()
        }
        contentDialog.show()
    }

    override fun init() {
        // The countdown starts at once, so resend is disabled for the first 60 seconds on this
        // screen.
        resentCode()

        // Back reports a cancel event before closing, while ivClose only finishes.
        onBackPressedDispatcher.addCallback {
            EventReporter.reportLoginPhoneCodeCancel()
            finish()
        }

        // A non-empty coodepp resource pre-fills the code field and enables confirm without any
        // typing.
        if (getResString(R.string.coodepp).isNotEmpty()) {
            binding.pivCode.setText(getResString(R.string.coodepp))
            binding.tvConfirm.isEnabled = true
        }

        binding.subtitle.text = "%s %s".format(regionCode, phoneNumber)
        // Once the field holds exactly 4 characters, the keyboard is hidden, the code is verified
        // and the field is cleared, so the next entry starts empty.
        binding.pivCode.setInputListener { code ->
            // the code is complete once all 4 digits are entered
            binding.tvConfirm.isEnabled = !(code.isEmpty() || code.length != 4)
            if (binding.tvConfirm.isEnabled) {
                KeyboardHelper.hideKeyboardForView(binding.pivCode)
                LogHelper.i("InputCodeActivity", "code input complete to verifyCode")
                mPresenter.verifyCode(phoneNumber, regionCode, code, cancelDeleteTaskId)
                binding.pivCode.setText("")
            }
        }
        //点击事件
        addClick(binding.ivClose, binding.tvResent, binding.tvConfirm, binding.pivCode)

        binding.pivCode.requestFocus()
        // Focus is requested first, and the keyboard is shown 300 ms later.
        binding.pivCode.postDelayed({ KeyboardHelper.showKeyboard(binding.pivCode) }, 300)
    }

    override fun initUiConfig(): StateViewConfig {
        val config: StateViewConfig = LoadConfig(binding.root)
        config.errorEnabled = false
        // Shown before login: no token yet, so the login-expired check on resume stays off.
        config.loadingEnabled = false
        config.typePolicy = VisibilityPolicy.BlockAll
        return config
    }

    override fun createPresenter() = InputCodePresenter()

    /**
     * Asks the user to confirm before the same params go back to the presenter; the positive
     * button closes the dialog first.
     */
    override fun continueWithParams(params: HashMap<String, Any>) {
        MessageDialog.Builder(this)
            .titleRes(R.string.url_phone_dialog_title)
            .positiveButtonRes(R.string.help_continue) { dialog ->
                dialog.dismiss()
                mPresenter.continueWithParams(params)
            }.create().show()
    }

    /**
     * 重新发送倒计时
     */
    fun resentCode() {
        // The flow body runs when collect starts: it disables and greys resend, then emits 60 down
        // to 0 one second apart, which is 61 values over about 60 seconds.
        runOnCoroutine {
            flow {
                binding.tvResent.isEnabled = false
                binding.tvResent.setTextColor(getResColor(R.color.user_text2))
                for (second in 60 downTo 0) {
                    emit(second)
                    delay(1000)
                }
            }.collect { countdown ->
                val text = if (countdown > 0) {
                    getResString(R.string.get_code_again) + " " + countdown + "s"
                } else {
                    getResString(R.string.get_code_again)
                }
                binding.tvResent.text = text
                binding.tvResent.isEnabled = countdown == 0
                binding.tvResent.setTextColor(
                    getResColor(
                        if (countdown > 0) R.color.user_text2
                        else R.color.user_theme_color1
                    )
                )
            }
        }
    }

    override fun supportRTL() = true

    /**
     * 检测信息完善状态, 跳转至对应完善信息页
     */
    override fun checkUserInfoCompletion() {
        // LACK_BASIC_INFO and LACK_LANG_INFO open their own completion page with argument 1 and
        // hide loading; any other state goes to toAppHome.
        when (UserInfoManager.getInfoCompletion()) {
            UserInfoManager.InfoCompletion.LACK_BASIC_INFO -> {
                RouterHelper.openSubmitBasicInfo(this, 1)
                hideLoading()
            }

            UserInfoManager.InfoCompletion.LACK_LANG_INFO -> {
                RouterHelper.openSubmitLanguageInfo(this, 1)
                hideLoading()
            }

            else -> {
                if (UserInfoManager.getIdentity().isEmpty()) {
                    toAppHome()
                } else {
                    toAppHome()
                }
            }
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ivClose -> finish()
            // Within this class, the countdown restarts only through init or showError, not on
            // this tap.
            R.id.tvResent -> mPresenter.sendCode(phoneNumber, regionCode)
            // Confirm is enabled only after the listener sees 4 characters or after the coodepp
            // prefill; it sends the field text as it is, then clears the field.
            R.id.tvConfirm -> {
                LogHelper.i("InputCodeActivity", "click confirm to verifyCode")
                mPresenter.verifyCode(phoneNumber, regionCode, binding.pivCode.text.toString(), cancelDeleteTaskId)
                binding.pivCode.setText("")
            }

            R.id.pivCode -> {
                binding.pivCode.requestFocus()
                KeyboardHelper.showKeyboard(binding.pivCode)
            }
        }
    }

    /**
     * The IM login is launched on AppScopeHelper and not awaited. Other activities are finished
     * before home opens, and this one finishes last, so earlier login screens do not stay behind
     * home.
     */
    fun toAppHome() {
        AppScopeHelper.launch {
            ImManager.sLogin()
        }
        AppInitHelper.loadNoticeData()
        hideLoading()
        ActivityUtils.finishOtherActivities(InputCodeActivity::class.java)
        RouterHelper.openHomeIndex(this)
        finish()
    }
}
