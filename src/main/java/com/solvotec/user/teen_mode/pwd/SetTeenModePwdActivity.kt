/*
 * Two-step screen for entering and confirming a four-character teen mode password, then saving it
 * on the server together with oldPwd. A full first entry reveals the confirm step, and the save
 * starts only when both entries match. An empty oldPwd marks first-time setup: teen mode is
 * enabled in preferences and in memory, other activities are closed and home is opened. Otherwise
 * the modify screen and this one are closed. Back from the confirm step returns to the first
 * entry.
 */
package com.solvotec.user.teen_mode.pwd

import android.view.View
import androidx.activity.addCallback
import app.api.AppMemoryCache
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.user.R
import app.binding4.PasswordInputBinding
import app.helper.Callback
import app.helper.RouterHelper
import app.helper.SpHelper
import net.NetData
import app.common.flow.ApiResult
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils
import app.util2.KeyboardHelper

class SetTeenModePwdActivity : CommonMvpActivity() {

    private val binding by lazy { inflateBinding() }

    @JvmField
    var oldPwd: String = ""

    private fun inflateBinding(): PasswordInputBinding {
        return PasswordInputBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Show the keyboard shortly after the screen is resumed
        runOnCoroutine(CoroutineRunTime.Resumed, 200L) {
            KeyboardHelper.showKeyboard(binding.passwordInput)
        }
        binding.passwordInput.setInputListener {
            onNewPwdInput(it)
        }

        binding.confirmInput.setInputListener {
            onConfirmPwdInput(it)
        }

        onBackPressedDispatcher.addCallback {
            handleBackPressed()
        }
    }

    private fun onNewPwdInput(pwd: String) {
        if (pwd.length != 4) {
            return
        }
        // Swaps the new-password group for the confirm group and moves keyboard focus to the
        // confirm field.
        binding.groupTop.visibility = View.GONE
        binding.groupBottom.visibility = View.VISIBLE
        KeyboardHelper.showKeyboard(binding.confirmInput)
    }

    private fun onConfirmPwdInput(pwd: String) {
        if (pwd.length != 4) {
            return
        }
        // Both fields are re-read from the views instead of relying on the callback argument, and
        // each must hold exactly four characters.
        val concat = binding.passwordInput.text?.toString() ?: ""
        val new = binding.confirmInput.text?.toString() ?: ""

        if (concat.length != 4 || new.length != 4) {
            return
        }

        // For example, 1234 followed by 1243 shows the mismatch tip and leaves both fields as they
        // are.
        if (concat != new) {
            showToast(R.string.tip_pwd_not_match)
            return
        }

        runOnCoroutine {
            setTeenModePwd(new)
        }
    }

    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig(binding.root)
        config.animateLayout = true
        return config
    }

    private suspend fun setTeenModePwd(newPwd: String) {
        showLoading()
        val result = NetData.User.savePassword(oldPwd, newPwd)
        hideLoading()

        when (result) {
            is ApiResult.Failure -> {
                showToast(result.exception.message)
            }
            is ApiResult.Success -> {
                showToast(R.string.operation_success)
                // No old password means teen mode is being turned on for the first time
                if (oldPwd.isEmpty()) {
                    SpHelper.setTeenModeEnabled(true)
                    AppMemoryCache.setInTeenMode(true)
                    // Only this screen is left before home opens, and this screen finishes only
                    // when the navigation callback fires.
                    ActivityUtils.finishOtherActivities(SetTeenModePwdActivity::class.java)
                    RouterHelper.openHomeIndex(this, navCallback = object : Callback {
                        override fun call() {
                            finish()
                        }
                    })
                } else {
                    // The modify screen is closed as well, so back navigation does not land on the
                    // old-password step.
                    ActivityUtils.finishActivityByClass(ModifyTeenModePwdActivity::class.java)
                    finish()
                }
            }
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    private fun handleBackPressed() {
        // From the confirm step, go back to entering a new password
        if (binding.groupBottom.visibility == View.VISIBLE) {
            binding.groupBottom.visibility = View.GONE
            // Both fields are cleared, so the next attempt starts from empty inputs.
            binding.passwordInput.setText("")
            binding.confirmInput.setText("")
            binding.groupTop.visibility = View.VISIBLE
            KeyboardHelper.showKeyboard(binding.passwordInput)
        } else {
            finish()
        }
    }

}
