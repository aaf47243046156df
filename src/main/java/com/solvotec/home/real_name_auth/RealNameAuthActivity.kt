/*
 * Collects a name and an ID number in a dialog-style form and sends both to RealNameAuthPresenter
 * on submit. Each edit hides the error text and reruns updateSubmitState, which keeps submit
 * disabled while either field is empty. The name field is stripped of disallowed characters as it
 * is typed. showAuthResult either toasts and calls onRetry, or shows the failure message.
 */
package com.solvotec.home.real_name_auth

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.home.R
import app.binding2.InputDialogBinding
import edge.insets.EdgeToEdgeConfig
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode
import app.state.StateViewConfig
import app.state.LoadConfig

class RealNameAuthActivity : BaseDialogActivity<RealNameAuthPresenter>(),
    RealNameAuthContract.View2 {

    /**
     * Inflated on first use; LazyThreadSafetyMode.NONE does no locking, so it must only be read
     * from the UI thread.
     */
    private val binding: InputDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        InputDialogBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RealNameAuthPresenter = RealNameAuthPresenter()

    /**
     * 更新提交按钮的状态
     */
    private fun updateSubmitState() {
        // 姓名或身份证未填写时显示
        binding.viewUnable.isVisible = binding.secondInput.text.isNullOrEmpty() || binding.inputText.text.isNullOrEmpty()
        // 实名认证中姓名与身份证要填写
        binding.tvSubmitButton.isEnabled = !(binding.secondInput.text.isNullOrEmpty() || binding.inputText.text.isNullOrEmpty())
    }

    override fun init() {
        // 提交
        addClick(binding.tvSubmitButton, binding.iconImage)
        // Sets the starting button state, since the watchers only fire on later edits.
        updateSubmitState()
        // 监听姓名编辑
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                updateSubmitState()
                binding.tvErrorMessage.isVisible = false
                val str = binding.secondInput.text.toString()
                if (str.isEmpty()) {
                    return
                }
                val p = Pattern.compile("[\\W_&&[^\u4e00-\u9fa5]]")
                val m = p.matcher(str)
                val afterStr = m.replaceAll("").trim()
                if (str != afterStr) {
                    // setText re-enters afterTextChanged, but the second pass finds nothing to
                    // strip, so it does not loop. The cursor then moves to the end, guarded to
                    // stay within the text length.
                    binding.secondInput.setText(afterStr)
                    if (afterStr.length <= (binding.secondInput.text?.length ?: 0)) {
                        binding.secondInput.setSelection(afterStr.length)
                    }
                }
            }
        })
        // 监听身份证编辑
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.tvErrorMessage.isVisible = false
                updateSubmitState()
            }
        })
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root).also {
        it.transition = EdgeToEdgeConfig.createWithInsets().apply {
            lightStatusBarIcon = true
            lightNavigationBarIcon = true
        }
    }

    /**
     * Only these two ids are handled; other registered views do nothing here.
     */
    override fun viewClick(viewId: Int) {
        if (viewId == R.id.tv_submit_button) {
            mPresenter.submitAuthentication(binding.secondInput.text.toString(), binding.inputText.text.toString())
        } else if (viewId == R.id.iv_bg) {
            onRetry()
        }
    }

    override fun showAuthResult(isSuccess: Boolean, failedMsg: String?) {
        if (isSuccess) {
            showToast("认证成功")
            onRetry()
        } else {
            binding.tvErrorMessage.isVisible = true
            binding.tvErrorMessage.text = failedMsg
        }
    }
}
