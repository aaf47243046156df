/*
 * Screen for entering a region code and phone number, then asking the presenter to send a code.
 * Each edit re-checks the length rules, which depend on the chosen region. The region picker and
 * the verify screen are started with request codes. Their results come back in onActivityResult,
 * which updates the region or passes the bind result to this screen's caller.
 */
package com.solvotec.user.account.bind

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.binding4.ToolbarSearchBinding
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.KeyboardHelper
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.RegionCodeBean
import androidx.activity.addCallback
import kotlin.LazyThreadSafetyMode

class BindPhoneActivity : BaseActivity<BindPhonePresenter>(), BindPhoneContract.View2 {
    override fun onCodeSent(
        phoneNumber: String,
        regionCode: String
    ) {
        // The verify screen is started with REQUEST_CODE_BIND so that its success result is
        // forwarded in onActivityResult.
        RouterHelper.openVerifyBindPhone(this, phoneNumber, regionCode, redirectUrl, REQUEST_CODE_BIND)
    }

    @JvmField
    var redirectUrl : String? = null

    override fun createPresenter(): BindPhonePresenter {

        return BindPhonePresenter()
    }

    companion object {
        const val REQUEST_CODE_CHOOSE_REGION = 10001
        const val REQUEST_CODE_BIND = 10002
    }

    /**
     * Unsynchronized lazy; the binding is only touched from UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarSearchBinding.inflate(
            layoutInflater
        )
    }

    private val defaultRegionCode = "+86"

    private fun updateNextButtonState() {
        val ed = binding.etPhone.text.toString()
        var canNext = false
        if (ed.isNotEmpty() && !ed.isBlank()) {
            val code = binding.tvRegionCode.text
            if (!code.isNullOrEmpty()) {
                // For "+86" the limit is 11 characters, and Next needs at least 11. Any other
                // non-empty code allows 20 characters, and Next needs more than 5, so at least 6.
                if (defaultRegionCode.contentEquals(binding.tvRegionCode.text)) {
                    // Filters are reassigned on every call, because switching region must change
                    // the limit.
                    binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))
                    canNext = ed.length >= 11
                    // Truncation covers text already longer than 11, e.g. after switching from
                    // another region. The setText re-enters this method, which then sees exactly
                    // 11 and stops.
                    if (ed.length > 11) {
                        binding.etPhone.setText(ed.substring(0, 11))
                        //将光标一直使它显示在最后
                        binding.etPhone.setSelection(11)
                    }
                } else {
                    binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(20))
                    canNext = ed.length > 5
                }
            }
        }
        binding.tvNext.isEnabled = canNext
    }

    override fun init() {
        addClick(binding.ivDeleteInput, binding.tvNext, binding.tvRegionCode)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field has text.
                binding.ivDeleteInput.visibility = if (binding.etPhone.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateNextButtonState()
            }
        })
        KeyboardHelper.showKeyboard(binding.etPhone)

        // Both branches close the screen. RESULT_OK is only reported when no redirectUrl was
        // given.
        onBackPressedDispatcher.addCallback {
            if(redirectUrl.isNullOrEmpty()){
                setResult(RESULT_OK)
                finish()
            }else{
                finish()
            }
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

   private fun submitPhone() {
        //隐藏软键盘
        KeyboardHelper.hideKeyboardForView(binding.etPhone)

        var regionCode = binding.tvRegionCode.text.toString()
        val phoneNum = binding.etPhone.text.toString()

        // isBlank also covers empty, so any empty or whitespace-only value returns silently with
        // no message.
        if (regionCode.isEmpty()) {
            return
        } else if (regionCode.isBlank()) {
            return
        }

        if (phoneNum.isEmpty()) {
            return
        } else if (phoneNum.isBlank()) {
            return
        }

        mPresenter.sendCode(regionCode, phoneNum)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so a cancelled picker or verify screen leaves
        // this screen unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_REGION -> data?.let {
                    val regionCode = it.getParcelableExtra<Parcelable?>("choose_region_code")
                    // Only a RegionCode parcelable is accepted. After applying it, the button
                    // state is recomputed, because the length rules depend on the code.
                    if (regionCode is RegionCodeBean.RegionLetter.RegionCode) {
                        binding.tvRegionCode.text = regionCode.code
                        updateNextButtonState()
                    }
                }
                // Successful binding is passed through with its data, and this screen closes.
                REQUEST_CODE_BIND -> {
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    override fun supportRTL() = true

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_delete_input -> {
                binding.etPhone.setText("")
            }
            R.id.tv_next -> {
                submitPhone()
            }
            R.id.tv_region_code -> {
                RouterHelper.openSetRegionCode(this, REQUEST_CODE_CHOOSE_REGION)
            }
        }
    }
}
