/*
 * Turns teen mode off once the user enters a 4-character password. After the screen resumes, the
 * keyboard opens on the password field. Each complete entry starts a coroutine that verifies the
 * password with the server. A "none" status resets the tracker, clears the stored and in-memory
 * teen-mode flags, closes other activities, opens the home Mine tab and then settings. A failure
 * or a "passed"/"invited" status keeps the user here with a toast.
 */
package com.solvotec.user.teen_mode

import app.api.AppMemoryCache
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.type.HomeTabType
import com.solvotec.user.R
import app.binding4.PasswordInputBinding3
import app.helper.Callback
import app.helper.RouterHelper
import app.helper.SpHelper
import net.NetData
import app.common.flow.ApiResult
import service.Tracker
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils
import app.util2.KeyboardHelper

/*
关闭青少年模式
 */
class CloseTeenModeActivity : CommonMvpActivity() {

    /**
     * Passed unchanged to the settings screen, which opens only after home navigation calls back.
     */
    @JvmField
    var needRestart: Boolean = false

    private val binding : PasswordInputBinding3 by lazy(LazyThreadSafetyMode.NONE) {
        PasswordInputBinding3.inflate(layoutInflater)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            this.animateLayout = true
        }
    }

    override fun init() {
        // Waits until the activity reaches the Resumed state, so the keyboard request targets a
        // visible field.
        runOnCoroutine(CoroutineRunTime.Resumed,200){
            KeyboardHelper.showKeyboard(binding.passwordInput)
        }
        binding.passwordInput.setInputListener { password ->
            if (password != null && password.length == 4) {
                runOnCoroutine {
                    closeTeenMode(password)
                }
            }
        }
    }

    //关闭青少年模式
    private suspend fun closeTeenMode(password : String) {
        KeyboardHelper.hideKeyboardForView(binding.passwordInput)
        showLoading()
        val result = NetData.User.verifyPwd(password)
        // Loading is hidden before the result is examined, so no branch leaves the spinner
        // showing.
        hideLoading()
        if (result is ApiResult.Failure) {
            this@CloseTeenModeActivity.showToast(result.error.message?:"")
            KeyboardHelper.hideKeyboardForView(binding.passwordInput)
            return
        }
        val data = result.data
        // A status not matched here falls through with no message, leaving the user on this
        // screen.
        when{
            data.isStatusNone -> {
                RouterHelper.getService(Tracker::class.java)?.reset()
                SpHelper.setTeenModeEnabled(false)
                AppMemoryCache.setInTeenMode(false)
                // The other activities are closed first, so after home opens, the new home stack
                // is all that remains. This activity finishes itself only in the callback, after
                // settings is opened.
                ActivityUtils.finishOtherActivities(CloseTeenModeActivity::class.java)
                RouterHelper.openHomeIndex(this@CloseTeenModeActivity,HomeTabType.Mine.tab, navCallback = object : Callback {
                    override fun call() {
                        RouterHelper.openSetting(this@CloseTeenModeActivity,needRestart)
                        finish()
                    }
                })
            }
            data.isStatusPassed || data.isStatusInvited  -> {
                this@CloseTeenModeActivity.showToast(R.string.my_wrong_pwd_6)
                KeyboardHelper.hideKeyboardForView(binding.passwordInput)
            }
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }
}
