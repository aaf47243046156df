/*
 * Presenter for a dialog that lists the accounts registered on this device, logs the user into one
 * of them, and can open a temporary IM session so the user can contact the dev team. onRefresh
 * fetches the device's accounts and turns each into a DeviceRegisteredAccountState, with display
 * text, icons and a deletion countdown built by the private helpers at the bottom.
 * registerWithThirdParty and loginWithParams both go through login, which sends the request and
 * then branches on the returned account status. The loginInProgress flag, shared between
 * registerWithThirdParty and login, drops repeat taps until the current attempt finishes.
 */
package com.solvotec.login.account

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.LoginStatus
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.login.R
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import helper.withCommonContext
import app.log.LogHelper
import log.getString
import app.model.RegisteredAccountItemInfo
import app.model.RegisteredAccountLoginMethodsItemInfo
import app.common.flow.ApiResult
import netdata.NetData
import app.util2.DeviceUtils
import app.util2.EncryptHelper
import vpn.VpnBlockHelper
import app.web.HtmlViewBridge
import java.util.Locale

class DeviceRegisteredAccountDialogPresenter : BasePresenterImp<DeviceRegisteredAccountContract.View2>(),
    DeviceRegisteredAccountContract.Presenter {

    companion object {
        const val TAG = "DeviceRegisteredAccountDialogPresenter"
    }

    /**
     * Set by registerWithThirdParty and cleared on every return path inside login's coroutine, so
     * a second third-party attempt is ignored until the first one resolves.
     */
    private var loginInProgress = false

    override fun reloadAccountState(init: Boolean) {

        LogHelper.logInfo(TAG, "reloadAccountState $init")
        runOnCoroutine {

            // Any existing IM session is logged out first, on every call, including init calls
            // that return on the next check.
            ImManager.sLogout()
            // On init, the temporary IM login is only repeated if a temp token was created before;
            // otherwise nothing else runs.
            if (init && !SpHelper.isInitiativeCreatedImTempToken()) {
                return@runOnCoroutine
            }

            val tempSigResult = NetData.Chat.getTempSig()
            // Loading is hidden before checking the result, so both the failure and success paths
            // leave it hidden.
            hidLoading()

            if (tempSigResult is ApiResult.Failure) {
                // Errors are toasted only for user-triggered reloads; silent init failures stay
                // hidden.
                if (!init) {
                    showToast(tempSigResult.error.message)
                }
                return@runOnCoroutine
            }

            SpHelper.markInitiativeCreatedImTempToken()
            // The temporary IM user id is the lowercase MD5 hex of the device id, so it stays the
            // same across runs on one device.
            val tempUserId = EncryptHelper.encryptMd5ToString(DeviceUtils.getUniqueDeviceId2()).lowercase(Locale.US)
            val result = ImManager.sLoginTempIm(
                tempUserId,
                (tempSigResult as ApiResult.Success).data.sig
            )


            if (result.isFailure()) {
                if (!init) {
                    showToast(result.getMessage())
                }
                return@runOnCoroutine
            }
            LogHelper.logInfo(TAG, "contactDevTeam init:" + init)
            //如果是初始化操作就不执行后面的代码
            if (init) return@runOnCoroutine

            LogHelper.logInfo(TAG, "contactDevTeam1")

            mView?.contactDevTeam()
        }
    }

    override fun onRefresh() {
        runOnCoroutine {
            val result = NetData.User.getDeviceAccounts()
            if (result is ApiResult.Failure) {
                showLoadFailure(result.error.message)
                return@runOnCoroutine
            }

            val registeredAccountResp = (result as ApiResult.Success).data
            // The list is built inside withCommonContext, and only the finished list is handed to
            // the view.
            val datas = withCommonContext {
                val list = ArrayList<DeviceRegisteredAccountState>()
                registeredAccountResp.accounts?.forEach { accountItemInfo ->
                    val registerMethod = accountItemInfo.registerMethod ?: return@forEach
                    val loginMethods = accountItemInfo.loginMethods ?: emptyList()
                    if (loginMethods.isEmpty()) return@forEach
                    val firstMethod = loginMethods.first()

                    // The register method is used only when isUnbound is exactly false; null or
                    // true falls back to the first login method. Example: isUnbound = null gives
                    // that method's loginType and displayText.
                    val useRegisterMethod = registerMethod.isUnbound == false
                    val showRegister = useRegisterMethod || registerMethod.isUnbound == false
                    val loginType = if (useRegisterMethod) registerMethod.loginType else firstMethod.loginType
                    val displayText = if (useRegisterMethod) {
                        registerMethod.displayText
                    } else {
                        firstMethod.displayText.orEmpty()
                    }

                    list += DeviceRegisteredAccountState(
                        nickname = accountItemInfo.nickname.orEmpty(),
                        avatar = accountItemInfo.headUrl.orEmpty(),
                        nationalFlag = accountItemInfo.nationalFlag,
                        identity = accountItemInfo.maskedIdentity.orEmpty(),
                        registerType = registerMethod.loginType,
                        showContent = buildLoginTypeText(showRegister, loginType, displayText),
                        tagType = accountItemInfo.tagType,
                        loginMethods = buildLoginTypeItems(loginMethods),
                        deletingContentStr = buildAccountTip(accountItemInfo),
                        cancelDeleteAccountTaskId = accountItemInfo.cancelTaskId,
                    )
                }
                list
            }
            mView?.showDeviceRegisteredAccounts(datas)
            mView?.showLoadSirSuccess()
        }
    }

    override fun registerWithThirdParty(
        thirdUserId: String,
        token: String,
        loginType: Int,
        cancelDeleteAccountTaskId: Int?,
    ) {
        // Repeat calls are dropped while a login is running; login clears the flag when it
        // finishes.
        if (loginInProgress) return
        loginInProgress = true

        val params = linkedMapOf<String, Any>()
            .apply {
                put("login_type", loginType)
                put("third_code", token)
                if (cancelDeleteAccountTaskId != null) {
                    put("remove_cancel_task", cancelDeleteAccountTaskId)
                }
                // third_id is sent only when a user id is known, and remove_cancel_task only when
                // a cancel task exists.
                if (thirdUserId.isNotEmpty()) {
                    put("third_id", thirdUserId)
                }
            }

        login(params, loginType)
    }

    override fun loginWithParams(
        params: MutableMap<String, Any>,
        loginType: Int,
    ) {
        login(params, loginType)
    }

    private fun login(params: MutableMap<String, Any>, loginType: Int) {
        // Stored user info is cleared before the request, so a failed login leaves no previous
        // session behind.
        UserInfoManager.clearUserInfo()
        doOnCoroutine {
            showLoading()
            val loginResult = NetData.login(params)
            if (loginResult is ApiResult.Failure) {
                hidLoading()
                showToast(loginResult.error.message)
                EventReporter.reportLoginFailed(
                    loginType,
                    "error code = ${loginResult.error.code} error msg = ${loginResult.error.message}"
                )
                loginInProgress = false
                // The error code is also passed to VpnBlockHelper, after the toast and report.
                VpnBlockHelper.handleErrorCode(loginResult.error.code)
                return@doOnCoroutine
            }

            val loginData = (loginResult as ApiResult.Success).data
            when (loginData.status) {
                LoginStatus.Deleting.status -> {
                    EventReporter.reportLoginFailed(loginType, "账户注销中")
                    hidLoading()
                    // Account pending deletion: hand the adjusted params back to the view
                    params["login_type"] = 6
                    params["third_id"] = loginData.data
                    mView?.onLoginParamsReady(params, loginType)
                    loginInProgress = false
                    return@doOnCoroutine
                }

                LoginStatus.DeviceBlocked.status,
                LoginStatus.AccountBlocked.status -> {
                    hidLoading()
                    EventReporter.reportLoginFailed(loginType, "账户被封禁 reason = ${loginData.data}")
                    // For blocked accounts, data holds the block details, which are shown instead
                    // of being stored as a token.
                    mView?.showAccountData(loginData.data)
                    loginInProgress = false
                    return@doOnCoroutine
                }

                // Only Normal falls through to storing the session; any unknown status is handled
                // as an error below.
                LoginStatus.Normal.status -> Unit
                else -> {
                    EventReporter.reportLoginFailed(loginType, "账户状态异常 status = ${loginData.status}")
                    showToast("User account status error")
                    hidLoading()
                    loginInProgress = false
                    return@doOnCoroutine
                }
            }

            // On Normal, data is the access token. It is stored before getInfoCompletion and
            // getUserSig run, which presumably depend on it.
            UserInfoManager.putAccessToken(loginData.data)
            UserInfoManager.putUserInfo(loginData.user)
            SpHelper.setAgreedUseTerm()
            RouterHelper.getService(HtmlViewBridge::class.java)?.onReload()

            val completion = UserInfoManager.getInfoCompletion()
            // The IM signature is fetched only for complete profiles, and a failed fetch is
            // ignored, so login still succeeds.
            if (completion == UserInfoManager.InfoCompletion.COMPLETE) {
                when (val sigResult = NetData.Chat.getUserSig()) {
                    is ApiResult.Success -> UserInfoManager.putImId(sigResult.data.sig)
                    else -> {}
                }
            }

            showToast(R.string.toast_login_success)
            mView?.onLoginTypeChanged(loginType)
            loginInProgress = false
        }
    }

    private fun buildAccountTip(accountItemInfo: RegisteredAccountItemInfo): String? {
        // Only accounts whose tag type is two get a deletion countdown; others get null.
        if (!accountItemInfo.isTagTypeTwo()) return null

        return String.format(
            getString(R.string.tips_account_will_destroy),
            accountItemInfo.cancelRemainingDays ?: 0,
        )
    }

    private fun buildLoginTypeItems(
        loginMethods: List<RegisteredAccountLoginMethodsItemInfo>,
    ): List<RegisteredAccountLoginTypeItemState> {
        // One item per login method, in server order; unknown types get a null icon and an empty
        // name.
        return loginMethods.map { methodInfo ->
            RegisteredAccountLoginTypeItemState(
                pic = getLoginTypeIcon(methodInfo.loginType),
                loginTypeName = String.format(
                    getString(R.string.ui_cellphone_register_splash_dialog_btn),
                    getLoginTypeName(methodInfo.loginType),
                ),
                loginType = methodInfo.loginType,
                loginInfo = methodInfo.displayText.orEmpty(),
            )
        }
    }

    private fun buildLoginTypeText(
        showRegister: Boolean,
        loginType: Int,
        originText: String,
    ): String {
        // Example: showRegister true, loginType 1 and originText "a@b" give the status-tip string
        // formatted with the Google name, then "：a@b" added with a full-width colon.
        var text = getLoginTypeName(loginType)
        text = String.format(
            getString(
                if (showRegister) {
                    R.string.ui_cellphone_register_splash_dialog_status_tip
                } else {
                    R.string.ui_cellphone_register_splash_dialog_btn
                }
            ),
            text
        )
        text = "$text：$originText"
        return text
    }

    private fun getLoginTypeIcon(loginType: Int): Int? {
        // Types not listed here, including the 6 set for deleting accounts, have no icon.
        return when (loginType) {
            1 -> R.drawable.icon_login_google
            2 -> R.drawable.icon_login_phone
            3 -> R.drawable.icon_login_facebook
            8 -> R.drawable.icon_login_apple
            9 -> R.drawable.icon_login_mail
            10 -> R.drawable.icon_login_email
            else -> null
        }
    }

    private fun getLoginTypeName(type: Int): String {
        // Unmapped types, such as 6, give an empty name, so the formatted text has an empty slot.
        return when (type) {
            1 -> getString(R.string.ui_login_type_google)
            2 -> getString(R.string.ui_login_type_phone)
            3 -> getString(R.string.ui_login_type_facebook)
            8 -> getString(R.string.ui_login_type_apple)
            9 -> getString(R.string.ui_login_type_id)
            10 -> getString(R.string.ui_login_type_email)
            else -> ""
        }
    }
}
