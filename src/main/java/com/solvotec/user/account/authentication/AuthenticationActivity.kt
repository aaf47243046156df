/*
 * Screen for submitting two text fields to the presenter for identity checking: input2 is sent as
 * the name and input1 as the ID number. Typing re-runs updateSubmitState and hides the error text,
 * and the name field is filtered as it is typed. The presenter reports back through
 * showAuthResult, which switches between firstGroup and secondGroup. The same switch is applied
 * once in init from isAuthenticated.
 */
package com.solvotec.user.account.authentication

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding4.EditProfileBinding
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.commonbase.base.activity.BaseActivity
import java.util.regex.Pattern

class AuthenticationActivity: BaseActivity<AuthenticationPresenter>(), AuthenticationContract.View2 {

    override fun createPresenter() = AuthenticationPresenter()

    private val binding by lazy { EditProfileBinding.inflate(layoutInflater) }

    @JvmField
    var isAuthenticated = false

    /**
     * The button is enabled only when both fields are non-empty, and viewUnable is shown over it
     * otherwise; whitespace-only text counts as non-empty.
     */
    private fun updateSubmitState(){
        binding.viewUnable.visibility =  if(binding.input2.text.isNotEmpty() && binding.input1.text.isNotEmpty()) View.GONE else View.VISIBLE
        binding.tvSubmitButton.isEnabled = binding.input2.text.isNotEmpty() && binding.input1.text.isNotEmpty()
    }

    override fun init() {
        addClick(binding.tvSubmitButton)
        updateSubmitState()
        binding.secondGroup.visibility = if (isAuthenticated) View.GONE else View.VISIBLE
        binding.firstGroup.visibility = if (isAuthenticated) View.VISIBLE else View.GONE
        binding.input2.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
                binding.tvErrorMessage.visibility = View.GONE
                val ed = binding.input2.text.toString()
                if (ed.isEmpty()) {
                    return
                }
                val regex = "[\\W_&&[^\\u4e00-\\u9fa5]]"
                val pattern = Pattern.compile(regex)
                val matcher = pattern.matcher(ed)
                val result = matcher.replaceAll("").trim().toString()
                if (ed != result) {
                    // setText fires this watcher again, but on that pass the text already equals
                    // the filtered result, so it stops without looping.
                    binding.input2.setText(result)
                    if (result.length <= binding.input2.text.length) {
                        binding.input2.setSelection(result.length)
                    }
                }
            }
        })
        binding.input1.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvErrorMessage.visibility = View.GONE
                updateSubmitState()
            }
        })


    }
    override fun initUiConfig(): LoadConfig = StateViewConfig(rootView = binding.root)

    override fun onClick(v: View) {
        if (v.id == R.id.tv_submit_button) {
            mPresenter.submitAuthentication(binding.input2.text.toString(), binding.input1.text.toString())
        }
    }

    override fun supportRTL() = true
    override fun showAuthResult(isSuccess: Boolean, failedMsg: String?) {
        binding.secondGroup.visibility = if (isSuccess) View.GONE else View.VISIBLE
        binding.firstGroup.visibility = if(isSuccess) View.VISIBLE else View.GONE
        // After a failure the button stays disabled until either field is edited, since any edit
        // re-runs updateSubmitState.
        if(!isSuccess){
            binding.tvErrorMessage.text = failedMsg
            binding.tvErrorMessage.visibility = View.VISIBLE
            binding.tvSubmitButton.isEnabled = false
        }
    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.tv_submit_button) {
            mPresenter.submitAuthentication(binding.input2.text.toString(), binding.input1.text.toString())
        }
    }

}
