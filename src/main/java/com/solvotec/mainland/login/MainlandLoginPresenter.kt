/*
 * Runs the login screen's presenter. It checks for saved device accounts, requests SMS
 * verification codes, submits login requests and loads the region list, each inside a coroutine
 * that reports back through the nullable mView. Third-party logins enter through onLoginSuccess,
 * which builds the request map and passes it to login, and the loggingIn flag shared by the two
 * blocks overlapping attempts. login chooses its branch from the server's account status: it
 * stores the token and user, reroutes a deleting account, or shows a block reason. Failed SMS and
 * login calls go to EventReporter and VpnBlockHelper before the view gets any feedback.
 */
package com.solvotec.mainland.login

import app.common.flow.ApiResult
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.web.HtmlViewBridge
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RegionCodeBean
import com.solvotec.commonbase.type.LoginStatus
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.mainland.R
import netdata.NetData
import vpn.VpnBlockHelper

class MainlandLoginPresenter : BasePresenterImp<LoginContract.LoginView>(), LoginContract.LoginPresenter {

    /**
     * Set only by onLoginSuccess and cleared on every branch that ends login, so a second
     * third-party login is ignored while one is in flight.
     */
    private var loggingIn: Boolean = false

    override fun loadSavedAccount() {
        runOnCoroutine {
            val deviceResult = NetData.Account.getDeviceAccounts()
            // On failure only a warning is logged and the view is not called.
            if (deviceResult is ApiResult.Failure) {
                LogHelper.instance.logWarn(TAG, "checkSwitchAccountEntrance: failureMsg = ${deviceResult?.error?.message}")
                return@runOnCoroutine
            }
            val accounts = (deviceResult as ApiResult.Success).data.accountsRaw
            // The flag is true only when accountsRaw is non-null and has at least one entry, so a
            // null list and an empty list both give false.
            mView?.showProgress(!(accounts.isNullOrEmpty()))
        }
    }

    override fun requestVerifyCode(regionCode: String, phoneNumber: String) {
        // Both values must be non-empty; otherwise nothing is sent and no loading indicator
        // appears.
        if (regionCode.isEmpty() || phoneNumber.isEmpty()) {
            LogHelper.instance.logWarn(TAG, "sendCode return regionCode  = $regionCode    phoneNumber = $phoneNumber")
            return
        }
        showLoading()
        runOnCoroutine {
            val result = NetData.Sms.sendCode(phoneNumber, regionCode, 1)
            // Loading is hidden before the result is inspected, so it clears on both success and
            // failure.
            hidLoading()
            if (result is ApiResult.Failure) {
                EventReporter.reportLoginPhoneFailed("code = ${result.error.code} msg = ${result.error.message}")
                VpnBlockHelper.instance.handleErrorCode(result.error.code)
                // Code 15300 shows the error's detail through showError, and 15010 shows its
                // message (or an empty string) through showToast3. Any other code falls back to a
                // plain toast.
                when (result.error.code) {
                    15300 -> {
                        mView?.showError(result.error.detail)
                    }
                    15010 -> {
                        mView?.showToast3(result.error?.message ?: "")
                    }
                    else -> {
                        showToast(result.error?.message)
                    }
                }
            }
            if (result is ApiResult.Success) {
                mView?.showPhoneError(regionCode, phoneNumber, result.msg() ?: "")
            }
        }
    }

    override fun onLoginSuccess(userId: String, userToken: String, type: Int) {
        if (loggingIn) {
            LogHelper.instance.logWarn(TAG, "thirdPartLogin return")
            return
        }
        loggingIn = true
        // login_type and third_code are always sent. third_id is added only for a non-empty
        // userId, so an empty userId sends just the two keys.
        val params = mutableMapOf<String, Any>(
            "login_type" to type,
            "third_code" to userToken
        )
        if (userId.isNotEmpty()) {
            params["third_id"] = userId
        }
        login(params, type)
    }

    /**
     * Every branch below clears loggingIn. A direct call to login does not set it, so that call
     * skips the in-flight guard.
     */
    override fun login(params: MutableMap<String, Any>, type: Int) {
        doOnCoroutine {
            showLoading()
            val loginResult = NetData.login(params)
            if (loginResult is ApiResult.Failure) {
                hidLoading()
                EventReporter.reportLoginFailed(
                    2,
                    "error code = ${loginResult.error.code} error msg = ${loginResult.error.message}"
                )
                // The flag is cleared before the view is told, so a new attempt is accepted right
                // away.
                loggingIn = false
                VpnBlockHelper.instance.handleErrorCode(loginResult.error.code)
                when (loginResult.error.code) {
                    15300 -> {
                        mView?.showError(loginResult.error.detail)
                    }
                    else -> {
                        showToast(loginResult.error?.message)
                    }
                }
                return@doOnCoroutine
            }
            val userResponse = (loginResult as ApiResult.Success).data
            when (userResponse.status) {
                // This branch changes the caller's params map in place: login_type becomes 6 and
                // third_id is replaced by userResponse.data. The same altered map then goes to
                // showLoginResult.
                LoginStatus.Deleting.status -> {
                    hidLoading()
                    params["login_type"] = 6
                    params["third_id"] = userResponse.data
                    EventReporter.reportLoginFailed(type, "账户注销中")
                    mView?.showLoginResult(params, type)
                    loggingIn = false
                }
                // Both blocked statuses are handled the same way; userResponse.data carries the
                // reason text that is reported and shown.
                LoginStatus.DeviceBlocked.status,
                LoginStatus.AccountBlocked.status -> {
                    hidLoading()
                    EventReporter.reportLoginFailed(type, "账户被封禁 reason = ${userResponse.data}")
                    mView?.showToast3(userResponse.data)
                    loggingIn = false
                }
                LoginStatus.Normal.status -> {
                    // For a normal status, data holds the access token. The token and the user are
                    // stored before the completion check and the signature request that follow.
                    UserInfoManager.putAccessToken(userResponse.data)
                    UserInfoManager.putUserInfo(userResponse.user)
                    SpHelper.setAgreedUseTerm()
                    RouterHelper.getService(HtmlViewBridge::class.java)?.onReload()
                    if (UserInfoManager.getInfoCompletion() == UserInfoManager.InfoCompletion.COMPLETE) {
                        // The signature is fetched only for complete profiles. A failed request is
                        // ignored, and the login still counts as a success.
                        val userSigResponseApiResult = NetData.Chat.getUserSig()
                        if (userSigResponseApiResult is ApiResult.Success) {
                            UserInfoManager.putImId(userSigResponseApiResult.data.sig)
                        }
                    }
                    showToast(R.string.login_success)
                    mView?.showLoginMode(type)
                    loggingIn = false
                }
                else -> {
                    EventReporter.reportLoginFailed(type, "账户状态异常 status = ${userResponse.status}")
                    showToast("User account status error")
                    hidLoading()
                    loggingIn = false
                }
            }
        }
    }

    /**
     * A failed request or an empty list returns silently and leaves the view unchanged.
     */
    override fun requestRegionList() {
        doOnCoroutine {
            val result = NetData.Config2.getCountryCode()
            if (result is ApiResult.Failure) {
                return@doOnCoroutine
            }
            val regionEntity: RegionCodeBean = (result as ApiResult.Success).data
            val list = regionEntity.list
            if (list.isNullOrEmpty()) {
                return@doOnCoroutine
            }
            // Only the first region of the first group is shown. For example, groups [[A, B], [C]]
            // give A, and an empty first group shows nothing.
            val group = list.getOrNull(0)
            val region = group?.list?.getOrNull(0)
            if (region != null) {
                mView?.showRegionInfo(region.code, region.icon, true)
            }
        }
    }

    companion object {
        const val TAG = "MainlandLoginPresenter"
    }
}
