/*
 * Screen that checks the current teen mode password before it can be changed. After the screen
 * resumes and the keyboard opens, each complete four-character entry is verified on the server. On
 * success the same password is routed to the set-password screen. On failure the server's error
 * message is shown as a toast and the user stays here.
 */
package com.solvotec.user.teen_mode.pwd

import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.type.CoroutineRunTime
import app.binding4.PasswordInputBinding4
import app.helper.RouterHelper
import net.NetData
import app.common.flow.ApiResult
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.util2.KeyboardHelper

class ModifyTeenModePwdActivity : CommonMvpActivity() {

    private val binding by lazy { inflateBinding() }

    private fun inflateBinding(): PasswordInputBinding4 {
        return PasswordInputBinding4.inflate(layoutInflater)
    }

    override fun init() {
        // Show the keyboard shortly after the screen is resumed
        runOnCoroutine(CoroutineRunTime.Resumed, 200L) {
            KeyboardHelper.showKeyboard(binding.pivPwd)
        }
        binding.pivPwd.setInputListener {
            onPwdInputComplete(it)
        }
    }

    private fun onPwdInputComplete(pwd: String?) {
        // Null input, or any length other than four, is ignored, so verification only runs on a
        // complete entry. For example, "123" returns here and "1234" goes on to verifyPwd.
        if (pwd == null || pwd.length != 4) {
            return
        }
        verifyPwd(pwd)
    }

    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig(binding.root)
        config.typePolicy = VisibilityPolicy.BlockAll
        config.animateLayout = true
        return config
    }

    override fun supportRTL(): Boolean {
        return true
    }

    private fun verifyPwd(pwd: String) {
        runOnCoroutine {
            showLoading()
            val result = NetData.User.verifyPwd(pwd)
            // Loading is hidden before branching, so it is cleared on both the success and the
            // failure path.
            hideLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    // The password that was just verified goes to the set-password route along
                    // with this activity as the starting context.
                    RouterHelper.openSetTeenModePwd(this@ModifyTeenModePwdActivity, pwd)
                }
            }
        }

    }

}
