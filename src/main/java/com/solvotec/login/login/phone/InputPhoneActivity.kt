/*
 * Phone-number entry screen for login: it shows a dial code and flag, checks the typed number's
 * length against that dial code, and passes valid numbers to the presenter to request a
 * verification code. At startup, init wires the clicks and a text watcher, loads a default region
 * from bundled country data, tells the presenter the view is ready and later raises the keyboard.
 * The presenter answers through the View2 callbacks, which navigate, show dialogs or log in to IM
 * temporarily. The region picker's result comes back through onActivityResult.
 */
package com.solvotec.login.login.phone

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import androidx.core.view.isVisible
import com.solvotec.commonbase.R as RR
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.RegionCodeBean
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.login.R
import app.log.JsonHelper
import app.log.LogHelper
import common.getJsonFromAssets
import app.ui.binding4.ProfileEditBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.MessageDialog
import app.dialog.NoticeDialogUtil
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import image.loadSizedUrl
import kotlinx.coroutines.withContext
import app.model2.CountryCode
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.util2.DeviceUtils
import app.util2.EncryptHelper
import app.util2.KeyboardHelper

class InputPhoneActivity : BaseActivity<InputPhonePresenter>(), InputPhoneContract.View2 {

    /**
     * Created on first access with no synchronisation, so concurrent first access from several
     * threads is not guarded.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileEditBinding.inflate(layoutInflater)
    }

    /**
     * Passed unchanged to the verify-code route in navigateToVerify, and stays null unless it is
     * assigned from outside.
     */
    @JvmField
    var fromPage: Int? = null

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Handles only the views registered through addClick in init; any other id is ignored.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ivClose -> {
                finish()
            }

            // The flag and the dial code both open the region picker, whose result returns to
            // onActivityResult under REQUEST_CODE_CHOOSE_REGION.
            R.id.civNationFlag, R.id.tvAreaCode -> {
                RouterHelper.openSetRegionCode(this, REQUEST_CODE_CHOOSE_REGION)
            }

            R.id.ivDelete -> {
                clearInput()
            }

            R.id.tvNext -> {
                onNextClicked()
            }
        }
    }

    private fun clearInput() {
        binding.ivDelete.isVisible = false
        binding.etPhoneNumber.setText("")
    }

    /**
     * Rejects the input with a toast before any request is made: under +86 the text must be
     * exactly 11 characters, otherwise 5 to 20. For example, 10 characters under +86 or 4 under
     * another code stop here. The login method is reported before this check, so rejected taps are
     * reported too.
     */
    private fun onNextClicked() {
        EventReporter.reportLoginMethod(1, true)

        val phone = binding.etPhoneNumber.text
        // A null text counts as length 0, which fails both checks.
        val length = phone?.length ?: 0
        val dialCode = binding.tvAreaCode.text
        if (TextUtils.equals("+86", dialCode)) {
            if (length != 11) {
                showToast(common.getString(R.string.login_phone_length_alert))
                return
            }
            KeyboardHelper.hideKeyboardForView(binding.etPhoneNumber)
            mPresenter.requestVerifyCode(dialCode.toString(), phone.toString())
        } else {
            if (length !in 5..20) {
                showToast(common.getString(R.string.login_phone_length_alert))
                return
            }
            KeyboardHelper.hideKeyboardForView(binding.etPhoneNumber)
            mPresenter.requestVerifyCode(dialCode.toString(), phone.toString())
        }

    }

    /**
     * Updates the dial code and flag only when both values are present; if either is null, the
     * previous region stays on screen.
     */
    override fun showRegion(
        code: String?,
        icon: String?
    ) {
        if (code != null && icon != null) {
            binding.tvAreaCode.text = code
            loadSizedUrl(
                binding.civNationFlag,
                icon
            )
        }
    }

    /**
     * Confirming the dialog asks the presenter to retry.
     */
    override fun showErrorDialog(msg: String) {
        MessageDialog.Builder(this)
            .title(msg)
            .negativeColor(RR.color.dialog_title_text)
            .positiveButtonRes(RR.string.confirm) {
                mPresenter.onRetry()
            }
            .create()
            .show()
    }

    override fun navigateToVerify(
        areaCode: String,
        phoneNumber: String,
        msg: String
    ) {
        // The router takes the phone number before the area code, which is the reverse of this
        // method's parameter order.
        RouterHelper.openLoginCode(this, phoneNumber, areaCode, fromPage)
    }

    /**
     * With a non-empty message, shows a dialog that cannot be cancelled or closed, so confirming
     * is the only way out, and confirming opens the device-registered dialog. An empty or null
     * message only logs a warning.
     */
    override fun showRegisterLimitedDialog(message: String?) {
        if (!message.isNullOrEmpty()) {
            val dialogParams = CommonNoticeDialogParams(
                title = common.getString(R.string.common_reminder),
                content = message,
                showClose = false,
                cancelAble = false,
                positiveText = common.getString(R.string.confirm),
                onPositiveClick = {
                    RouterHelper.openDeviceRegisteredDialog(this)
                },
                contentGravity = Gravity.START,
                contentColor = 2131100058
            )
            NoticeDialogUtil(this).createDialog(dialogParams).show()
        } else {
            LogHelper.logWarn("InputPhoneActivity", "showRegisterLimitedDialog: msg is null or empty")
        }
    }

    override fun createPresenter(): InputPhonePresenter {
        return InputPhonePresenter()
    }

    override fun init() {
        addClick(binding.civNationFlag, binding.tvAreaCode, binding.ivDelete, binding.ivClose, binding.tvNext)
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs on every edit, including programmatic ones. Passing false only refreshes the
            // length limit and never truncates, so the setText inside updateInputFilters cannot
            // loop back here. Filters are first installed on the first text change.
            override fun afterTextChanged(s: Editable?) {
                binding.ivDelete.isVisible = s.isNullOrEmpty().not()
                updateInputFilters(false)

            }
        })
        // If both this load and the presenter show a region, whichever showRegion call runs last
        // sets the displayed code.
        loadLocalRegion()
        mPresenter.onViewReady()
        // Requests the keyboard after a 200 ms delay under the Resumed run time, rather than
        // immediately in init.
        runOnCoroutine(CoroutineRunTime.Resumed, 200L) {
            KeyboardHelper.showKeyboard(binding.etPhoneNumber)
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            // 内容区域总是可见
            contentVisible = true
            // 禁用loading
            loadingEnabled = false
            // 可见性管理
            typePolicy = VisibilityPolicy.BlockAll
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the region picker's result.
         */
        const val REQUEST_CODE_CHOOSE_REGION = 10001
    }

    /**
     * A null or empty signature does nothing. Otherwise the MD5 of the device id becomes the
     * temporary IM user, and stored user info is cleared before the login. A failure shows its
     * message and keeps this screen, while success opens the main screen.
     */
    override fun loginTempTim(sig: String?) {
        if (!sig.isNullOrEmpty()) {
            val uid = DeviceUtils.getUniqueDeviceId2()
            val md5Uid = EncryptHelper.encryptMd5ToString(uid)
            UserInfoManager.clearUserInfo()
            runOnCoroutine {
                ImManager.sLoginTempIm(md5Uid, sig).run retry@{
                    if (isFailure()) {
                        showToast(getMessage())
                        // Leaves only the run block labelled retry and skips navigation; nothing
                        // is retried.
                        return@retry
                    }
                    RouterHelper.openMain(this@InputPhoneActivity, true)
                }
            }
        }
    }

    /**
     * Reads countries.json and parses it on the common dispatcher, then shows the first entry. The
     * region stays unchanged if the file is empty, if parsing throws (the exception is logged and
     * becomes null), or if the list is empty.
     */
    private fun loadLocalRegion() {
        runOnCoroutine {
            withContext(AppScopeHelper.instance.commonDispatcher) {
                getJsonFromAssets(fileName = "countries.json")
            }.takeIf { it.isNotEmpty() }?.let { json ->
                val type = CountryListType().type
                withContext(AppScopeHelper.instance.commonDispatcher) {
                    try {
                        JsonHelper.fromJsonType<List<CountryCode>>(json, type)
                    } catch (e: Exception) {
                        LogHelper.logError("CatchUtils", "loadLocalRegion failure error = " + e.message)
                        null
                    }
                }.takeIf { !it.isNullOrEmpty() }?.let {
                    showRegion(it[0].code, it[0].icon)
                }
            }
        }
    }


    /**
     * Sets the length limit for the current dial code: 11 for +86 and 20 otherwise. A LengthFilter
     * only limits later edits, so on a region change an existing longer number is cut by hand. For
     * example, 13 digits become the first 11, with the cursor at the end.
     */
    private fun updateInputFilters(isRegionCodeChange: Boolean) {
        val phone = binding.etPhoneNumber.text.toString()
        val dialCode = binding.tvAreaCode.text
        if ("+86".contentEquals(dialCode)) {
            binding.etPhoneNumber.filters = arrayOf(InputFilter.LengthFilter(11))
            // The check includes exactly 11, where the substring leaves the text unchanged.
            val overLength = phone.length >= 11
            if (isRegionCodeChange && overLength) {
                val substring = phone.substring(0, 11)
                binding.etPhoneNumber.setText(substring)
                binding.etPhoneNumber.setSelection(11)
            }
        } else {
            binding.etPhoneNumber.filters = arrayOf(InputFilter.LengthFilter(20))
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE_REGION && resultCode == Activity.RESULT_OK && null != data) {
            // A missing extra, or one of another type, casts to null and is ignored.
            val regionLetterBean: RegionCodeBean.RegionLetter.RegionCode? =
                data.getParcelableExtra<Parcelable>("choose_region_code") as? RegionCodeBean.RegionLetter.RegionCode
            regionLetterBean?.let {
                showRegion(it.code, it.icon)
                // Passing true truncates a number that is already longer than the new +86 limit.
                updateInputFilters(true)
            }
        }
    }
}
