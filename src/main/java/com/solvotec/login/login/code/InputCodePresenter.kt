/*
 * Drives the phone-code login screen: it requests an SMS code, logs in with the entered code, and
 * updates the view according to the returned login status. sendCode and cancelDeleteAccount each
 * run one network call inside doOnCoroutine between showLoading and hidLoading, then report the
 * outcome to mView. verifyCode and continueWithParams both lead into login, which the requesting
 * flag guards so only one login runs at a time. When the account is being deleted, login hands an
 * amended parameter map back to the view, which can pass it to continueWithParams for another
 * attempt.
 */
package com.solvotec.login.login.code

import app.common.flow.ApiResult
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.web.HtmlViewBridge
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.LoginStatus
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.R
import kotlinx.coroutines.delay
import netdata.NetData
import vpn.VpnBlockHelper

class InputCodePresenter : BasePresenterImp<InputCodeContract.View2>(), InputCodeContract.Presenter {

    /**
     * Set when login starts and cleared on each branch that ends it; while true, further login
     * calls return at once, so a double tap sends one request.
     */
    private var requesting = false

    override fun sendCode(phoneNumber: String, regionCode: String) {
        showLoading()
        doOnCoroutine {
            val response = NetData.Sms.sendCode(phoneNumber, regionCode, 1)
            // Loading is hidden before branching, so both success and failure leave the spinner
            // off.
            hidLoading()

            when (response) {
                is ApiResult.Failure -> {
                    EventReporter.reportLoginPhoneCodeResent("失败 code = ${response.error.code} msg = ${response.error.message}")
                    // Every failure code goes to VpnBlockHelper first. The when below then picks
                    // the UI: 15300 opens the account-limited dialog with the error's data, 15010
                    // shows the message as a rich dialog (null becomes empty), and any other code
                    // becomes a toast.
                    VpnBlockHelper.instance.handleErrorCode(response.error.code)
                    when (response.error.code) {
                        15300 -> {
                            mView?.showAccountLimitedDialog(response.error.data)
                        }
                        15010 -> {
                            mView?.showRichMessageDialog(response.error.message.orEmpty())
                        }
                        else -> {
                            this@InputCodePresenter.showToast(response.error.message)
                        }
                    }
                }
                is ApiResult.Success -> {
                    EventReporter.reportLoginPhoneCodeResent("成功")
                    // On success the server message is passed to showError, or an empty string
                    // when it is null.
                    mView?.showError(response.message.orEmpty())
                }
            }
        }
    }


    override fun verifyCode(
        phoneNumber: String,
        regionCode: String,
        smsCode: String,
        cancelDeleteAccountTaskId : Int?
    ) {
        // login
        UserInfoManager.clearUserInfo()
        // Stored user info is cleared before the request so no earlier session survives a new
        // login. The map carries login_type 1 with the phone fields. remove_cancel_task is added
        // only when a task id is given: null adds nothing, and 42 adds remove_cancel_task=42.
        val params =
            HashMap<String, Any>(5).apply {
                put("area_code", regionCode)
                put("login_type", 1)
                put("mobile", phoneNumber)
                put("verification_code", smsCode)
                if (cancelDeleteAccountTaskId != null){
                    put("remove_cancel_task", cancelDeleteAccountTaskId)
                }
            }
        login(params)

    }
    /**
     * Reuses a map the view received from the deleting-account branch of login, which by then
     * carries login_type 6 and third_id.
     */
    override fun continueWithParams(loginParams: HashMap<String, Any>) {
        login(loginParams)
    }



    private fun login(params: HashMap<String, Any>) {
        if (requesting)
            return
        requesting = true
        showLoading()
        doOnCoroutine {
            // Waits one second before calling NetData.login; loading is already shown, and the
            // requesting flag blocks repeated calls during this wait.
            delay(1000)
            // login
            val loginResponse = NetData.login(params)
            when (loginResponse) {
                is ApiResult.Failure -> {
                    EventReporter.reportLoginPhoneCodeFailed("失败 code = ${loginResponse.error.code} msg = ${loginResponse.error.message}")
                    hidLoading()
                    requesting = false
                    VpnBlockHelper.instance.handleErrorCode(loginResponse.error.code)

                    // Only 15300 gets the limited dialog here; other codes, including 15010, fall
                    // through to a toast.
                    if (loginResponse.error.code == 15300){
                        mView?.showAccountLimitedDialog(loginResponse.error.data)
                    }else{
                        showToast(loginResponse.error.message)
                    }
                    return@doOnCoroutine
                }
                is ApiResult.Success -> {
                    val token = loginResponse.data

                    when (token.status) {
                        //注销中,暂不保存用户信息及登录
                        LoginStatus.Deleting.status -> {
                            hidLoading()
                            // The caller's map is changed in place: login_type becomes 6 and
                            // third_id takes the token's data. No token or user is saved in this
                            // branch.
                            params.put("login_type", 6)
                            params["third_id"] = token.data

                            EventReporter.reportLoginPhoneCodeFailed("账户注销中")
                            mView?.continueWithParams(params)
                            requesting = false
                            return@doOnCoroutine

                        }
                        //账号被封禁
                        LoginStatus.AccountBlocked.status, LoginStatus.DeviceBlocked.status -> {
                            EventReporter.reportLoginPhoneCodeFailed("账户被封禁  reason = ${token.data}")
                            hidLoading()

                            // For both blocked statuses, token.data is shown as the dialog text
                            // rather than stored as a token.
                            mView?.showRichMessageDialog(token.data)
                            requesting = false
                            return@doOnCoroutine
                        }
                        LoginStatus.Normal.status -> {
                            // Only this branch stores anything. It saves last login type 1 and the
                            // mobile and area code read back from params (null if missing). It
                            // then saves the access token and user, marks the terms as agreed, and
                            // asks a registered HtmlViewBridge, if any, to reload. Afterwards it
                            // continues to the completion check below.
                            SpHelper.setLastLoginType(1)
                            val mobile = params["mobile"]
                            val areaCode = params["area_code"]
                            SpHelper.saveLastMobileLogin(mobile?.toString(), areaCode?.toString())

                            UserInfoManager.putAccessToken(token.data)
                            UserInfoManager.putUserInfo(token.user)


                            SpHelper.setAgreedUseTerm()
                            RouterHelper.getService(HtmlViewBridge::class.java)?.onReload()
                        }
                        else -> {
                            EventReporter.reportLoginPhoneCodeFailed("账户状态异常 status = ${token.status}")
                            showToast("User account status error")
                            hidLoading()
                            requesting = false
                            return@doOnCoroutine
                        }
                    }

                    // Both paths toast success and call checkUserInfoCompletion. Only a complete
                    // profile first fetches the IM user sig, and a failed fetch is ignored without
                    // stopping the login.
                    if (UserInfoManager.getInfoCompletion() != UserInfoManager.InfoCompletion.COMPLETE) {
                        showToast(R.string.login_success)
                        mView?.checkUserInfoCompletion()
                        requesting = false
                        return@doOnCoroutine
                    } else {
                        val imToken = NetData.Chat.getUserSig()
                        if (imToken is ApiResult.Success){
                            UserInfoManager.putImId(imToken.data.sig)
                        }

                        showToast(R.string.login_success)
                        mView?.checkUserInfoCompletion()
                        requesting = false
                        return@doOnCoroutine
                    } //信息完善

                }
            }//loginResult

        }
    }

    override fun cancelDeleteAccount() {
        showLoading()
        // Requests a temporary chat sig. On success it records through SpHelper that the temporary
        // IM token was created here and passes the sig to onLoginSuccess; on failure it only shows
        // the error message.
        doOnCoroutine {
            //生成 TempSig
            val result = NetData.Chat.getTempSig()
            hidLoading()
            when (result){
                is ApiResult.Failure ->{
                    showToast(result.error.message)
                    return@doOnCoroutine

                }
                is ApiResult.Success ->{
                    SpHelper.markInitiativeCreatedImTempToken()
                    val sig = result.data.sig
                    mView?.onLoginSuccess(sig)
                }
            }

        }
    }



}
