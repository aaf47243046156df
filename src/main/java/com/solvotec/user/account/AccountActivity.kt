/*
 * Shows the user's account bindings (ID, phone, email, real-name status and third-party logins)
 * and lets the user bind, rebind or unbind each one. Each onResume asks AccountPresenter for
 * account info and real-name status. The presenter answers through onAccountInfo and
 * onRealNameStatus, which store the data and redraw the rows. Clicks are routed through viewClick,
 * which does nothing until accountInfo has arrived. Successful SDK callbacks and the VerifyState
 * event end in mPresenter.bind, and confirmed unbinds go through mPresenter.unbind and come back
 * in onUnbindSuccess. isGoogle() decides the providers offered: Facebook and Google when true,
 * WeChat and QQ when false.
 */
package com.solvotec.user.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.view.isVisible
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.utils.UserInfoManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.dialog.CommonDialog
import app.dialog.MessageDialog
import app.event.VerifyState
import googlelogin.ActivityResultHandler
import googlelogin.GoogleLoginCallback
import googlelogin.GoogleLoginManager
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.withContext
import app.log.LogHelper
import log.getAppString
import app.model.AccountInfo
import app.model.RealNameStatus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.social2.LoginListener
import app.social2.SocialAuthHandler
import app.social.LoginCallback
import app.social.ShareResultHandler
import app.social.SocialLoginProvider
import app.state.LoadConfig
import app.state.StateViewConfig
import app.binding4.ToolbarGroupBinding
import app.util2.DeviceUtils

class AccountActivity : BaseActivity<AccountPresenter>(), AccountContract.View2 {
    /**
     * Created on first access with no locking (NONE), so it must only be touched from one thread,
     * which here is the UI thread.
     */
    val binding: ToolbarGroupBinding by lazy(LazyThreadSafetyMode.NONE) { ToolbarGroupBinding.inflate(layoutInflater) }
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) }
    /**
     * Null until the first onAccountInfo; viewClick ignores every click while it is null, and
     * onUnbindSuccess edits it in place.
     */
    private var accountInfo: AccountInfo? = null
    /**
     * Null until onRealNameStatus; the name-authentication row then passes false as the approved
     * flag.
     */
    private var realNameStatus: RealNameStatus? = null

    /**
     * Kept so onDestroy can unregister the receiver registered in registerWxReceiver.
     */
    private var wxReceiver: BroadcastReceiver? = null

    /**
     * Both stay null unless isGoogle() is true, so every use goes through ?. and is a no-op
     * otherwise.
     */
    private var facebookHandler: ShareResultHandler? = null
    private var facebookLogin: SocialLoginProvider? = null

    private var googleLogin: GoogleLoginManager? = null
    /**
     * Returned by startGoogleLogin and fed every onActivityResult so the Google flow can read its
     * result.
     */
    private var googleLoginHandler: ActivityResultHandler? = null

    /**
     * The type is nullable and every use goes through ?., so without the service QQ login and QQ
     * result forwarding silently do nothing.
     */
    private val qqLogin: SocialAuthHandler? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(SocialAuthHandler::class.java)
    }

    /**
     * Login type 9. On success the open id and access token go to mPresenter.bind as its first two
     * arguments; errors and cancels are only reported and toasted.
     */
    private val qqLoginCallback: LoginListener = object : LoginListener {
        override fun onError(code: Int?, msg: String?) {
            EventReporter.reportAccountBindFailure(9, code, msg)
            showToast(R.string.authorization_error)
        }

        override fun onCancel() {
            EventReporter.reportAccountBindCancel(9)
            showToast(R.string.authorization_cancel)
        }

        override fun onSuccess(openId: String, accessToken: String) {
            EventReporter.reportAccountBindSuccess(9)
            mPresenter.bind(openId, accessToken, 9)
        }
    }

    /**
     * Registers the app with the SDK once now and again on every refresh broadcast.
     */
    private fun registerWxReceiver() {
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID")
            }
        }
        wxReceiver = receiver
        // From API 33 the flags overload is available; RECEIVER_EXPORTED lets the broadcast arrive
        // from another app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                receiver,
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                receiver,
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
        }
    }

    /**
     * Only on Google builds. The callback is registered here, and the handler returned by login is
     * what onActivityResult forwards to and what onDestroy disposes. The click path later calls
     * initialize.
     */
    private fun initFacebookLogin() {
        if (isGoogle()) {
            facebookLogin = RouterHelper.getService(SocialLoginProvider::class.java)
            facebookHandler = facebookLogin?.login(object : LoginCallback {
                override fun onSuccess(userName: String?, userId: String?) {
                    // A missing name or id counts as an authorization error but is not reported as
                    // a bind failure.
                    if(userName.isNullOrEmpty() || userId.isNullOrEmpty()) {
                        showToast(R.string.authorization_error)
                        return
                    }
                    EventReporter.reportAccountBindSuccess(3)
                    mPresenter.bind(userName, userId, 3)
                }

                override fun onCancel() {
                    EventReporter.reportAccountBindCancel(3)
                    showToast(R.string.authorization_cancel)
                }

                override fun onError(message: String?) {
                    EventReporter.reportAccountBindFailure(3, null, message)
                    showToast(R.string.authorization_error)
                }
            })
        }
    }

    /**
     * Mirrors initFacebookLogin for type 8. The returned handler must exist before any activity
     * result arrives, which is why init sets it up.
     */
    private fun initGoogleLogin() {
        if (isGoogle()) {
            googleLogin = RouterHelper.getService(GoogleLoginManager::class.java)
            googleLoginHandler = googleLogin?.startGoogleLogin(this, object : GoogleLoginCallback {
                override fun onSuccess(userName: String?, userId: String?) {
                    if(userName.isNullOrEmpty() || userId.isNullOrEmpty()) {
                        showToast(R.string.authorization_error)
                        return
                    }
                    EventReporter.reportAccountBindSuccess(8)
                    mPresenter.bind(userName, userId, 8)
                }

                override fun onError(message: String?) {
                    EventReporter.reportAccountBindFailure(8, null, message)
                    showToast(R.string.authorization_error)
                }

                override fun cancel() {
                    EventReporter.reportAccountBindCancel(8)
                    showToast(R.string.authorization_cancel)
                }
            })
        }
    }

    // Login types: 2 WeChat, 3 Facebook, 5 Apple, 8 Google, 9 QQ
    fun getLoginTypeName(loginType: Int): String {
        return when (loginType) {
            5 -> "Apple"
            2 -> getAppString(R.string.mine_wx_login)
            9 -> getAppString(R.string.mine_qq_login)
            3 -> getAppString(R.string.string_pop177)
            8 -> getAppString(R.string.account_google)
            else -> ""
        }
    }

    /**
     * Information-only dialog with no action, used when the binding is not allowed to be removed.
     */
    fun showBindNotice(loginType: Int) {
        CommonDialog.Builder(this)
            .setContent(String.format(getAppString(R.string.s_use_s_to_log_in), getLoginTypeName(loginType)))
            .create()
            .show()
    }

    /**
     * Used when the provider is bound but hasNickname() is false. Confirming opens the bind-phone
     * screen rather than rebinding the provider.
     */
    fun showBindPrompt(loginType: Int) {
        MessageDialog.Builder(this)
            .title(String.format(getAppString(R.string.account_rebind_tip), getLoginTypeName(loginType)))
            .negativeColor(R.color.red)
            .positiveButtonRes(R.string.account_rebind_confirm) { dialog ->
                dialog.dismiss()
                RouterHelper.openBindPhone(this, LOGIN_REQUEST_CODE)
            }
            .create()
            .show()
    }

    /**
     * Confirming calls mPresenter.unbind; the UI changes only when the presenter reports back
     * through onUnbindSuccess.
     */
    fun showUnbindPrompt(loginType: Int) {
        MessageDialog.Builder(this)
            .title(String.format(getAppString(R.string.account_unbind_tip), getLoginTypeName(loginType)))
            .positiveButtonRes(R.string.account_unbind_confirm) { dialog ->
                dialog.dismiss()
                mPresenter.unbind(loginType)
            }
            .create().show()
    }

    /**
     * Apple (type 5) has no bind-start path here: the row only offers unbind when hasNickname() is
     * true, or the bind-phone prompt when it is false.
     */
    fun handleAccountState(accountInfo: AccountInfo) {
        if (accountInfo.hasNickname()) {
            showUnbindPrompt(5)
        } else {
            showBindPrompt(5)
        }
    }

    /**
     * A provider row is shown if an account name exists for its type, or if the build offers that
     * provider: WeChat and QQ when isGoogle() is false, Facebook and Google when true, Apple only
     * when bound. Example: on a Google build with WeChat name "abc", the WeChat row shows "abc";
     * with no name it is hidden. The text falls back to the placeholder only on null, so an empty
     * name shows as empty text.
     */
    fun refreshLoginViews() {
        binding.tvWx.isVisible = !accountInfo?.getAccountNameByType(2).isNullOrEmpty() || !isGoogle()
        binding.itvWx.isVisible = !accountInfo?.getAccountNameByType(2).isNullOrEmpty() || !isGoogle()
        binding.tvWx.text = accountInfo?.getAccountNameByType(2) ?: getAppString(R.string.common_not_modify2)
        binding.dividerWx.isVisible = !accountInfo?.getAccountNameByType(2).isNullOrEmpty() || !isGoogle()

        binding.tvQq.text = accountInfo?.getAccountNameByType(9) ?: getAppString(R.string.common_not_modify2)
        binding.tvQq.isVisible = !accountInfo?.getAccountNameByType(9).isNullOrEmpty() || !isGoogle()
        binding.itvQq.isVisible = !accountInfo?.getAccountNameByType(9).isNullOrEmpty() || !isGoogle()
        binding.dividerQq.isVisible = !accountInfo?.getAccountNameByType(9).isNullOrEmpty() || !isGoogle()

        binding.tvFacebook.text = accountInfo?.getAccountNameByType(3) ?: getAppString(R.string.common_not_modify2)
        binding.tvFacebook.isVisible = !accountInfo?.getAccountNameByType(3).isNullOrEmpty() || isGoogle()
        binding.itvFacebook.isVisible = !accountInfo?.getAccountNameByType(3).isNullOrEmpty() || isGoogle()
        binding.dividerFacebook.isVisible = !accountInfo?.getAccountNameByType(3).isNullOrEmpty() || isGoogle()

        binding.tvGoogle.text = accountInfo?.getAccountNameByType(8) ?: getAppString(R.string.common_not_modify2)
        binding.tvGoogle.isVisible = !accountInfo?.getAccountNameByType(8).isNullOrEmpty() || isGoogle()
        binding.itvGoogle.isVisible = !accountInfo?.getAccountNameByType(8).isNullOrEmpty() || isGoogle()
        binding.dividerGoogle.isVisible = !accountInfo?.getAccountNameByType(8).isNullOrEmpty() || isGoogle()

        binding.itvApple.isVisible = !accountInfo?.getAccountNameByType(5).isNullOrEmpty()
        binding.tvApple.isVisible = !accountInfo?.getAccountNameByType(5).isNullOrEmpty()
        binding.tvApple.text = accountInfo?.getAccountNameByType(5) ?: getAppString(R.string.common_not_modify2)
    }

    /**
     * Stores the info first, because refreshLoginViews and the click handlers read the field
     * rather than the parameter.
     */
    override fun onAccountInfo(accountInfo: AccountInfo) {
        this.accountInfo = accountInfo

        binding.tvYeetalkId.text = accountInfo.userInfoValue.displayIdentity
        // The mobile number is shown only when hasNickname() is true; otherwise the placeholder is
        // shown.
        binding.tvPhoneNumber.text = if (accountInfo.hasNickname()) accountInfo.userInfoValue.mobile else getAppString(R.string.common_not_modify2)

        // Two steps: the elvis operator covers a null email, and the next line covers an empty
        // one; both show the placeholder.
        var email = accountInfo.userInfoValue.email ?: getAppString(R.string.common_not_modify2)
        email = if (email.isEmpty()) getAppString(R.string.common_not_modify2) else email
        binding.tvEmail.text = email
        // Visibility checks the raw email, not the placeholder text, so a non-Google build hides
        // the row when there is no email.
        binding.tvEmail.isVisible = isGoogle() || !accountInfo.userInfoValue.email.isNullOrEmpty()
        binding.itvEmail.isVisible = isGoogle() || !accountInfo.userInfoValue.email.isNullOrEmpty()

        refreshLoginViews()
    }

    override fun onRealNameStatus(realNameStatus: RealNameStatus) {
        this.realNameStatus = realNameStatus
        // Replaces the !isGoogle() default from init with the server's realNameEnable flag.
        binding.cgAuthentication.isVisible = realNameStatus.realNameEnable
        binding.tvNameAuthentication.text =
            getAppString(if (realNameStatus.isApproved()) R.string.verified else R.string.core_unverified)
    }

    override fun initUiConfig(): LoadConfig =
        StateViewConfig(binding.root).apply {
            clickable = true
            rootView = binding.root
            animateLayout = true
        }

    override fun createPresenter() = AccountPresenter()

    override fun supportRTL(): Boolean = true

    /**
     * Sets the same visibility refreshLoginViews gives when nothing is bound, so the layout is
     * correct before data arrives. The SDK setup at the end must run before any activity result,
     * so the handlers are ready.
     */
    override fun init() {
        binding.itvWx.isVisible = !isGoogle()
        binding.tvWx.isVisible = !isGoogle()
        binding.dividerWx.isVisible = !isGoogle()

        binding.itvQq.isVisible = !isGoogle()
        binding.tvQq.isVisible = !isGoogle()
        binding.dividerQq.isVisible = !isGoogle()

        binding.itvFacebook.isVisible = isGoogle()
        binding.tvFacebook.isVisible = isGoogle()
        binding.dividerFacebook.isVisible = isGoogle()

        binding.itvGoogle.isVisible = isGoogle()
        binding.tvGoogle.isVisible = isGoogle()
        binding.dividerGoogle.isVisible = isGoogle()

        binding.itvApple.isVisible = false
        binding.tvApple.isVisible = false

        // Only a default; onRealNameStatus overrides it.
        binding.cgAuthentication.isVisible = !isGoogle()

        addClick(
            binding.itvPhoneNumber,
            binding.itvWx,
            binding.itvQq,
            binding.itvFacebook,
            binding.itvGoogle,
            binding.itvApple,
            binding.itvDeleteAccount,
            binding.itvNameAuthentication,
            binding.itvYeetalkId,
            binding.itvEmail
        )

        // The WeChat receiver is registered on every build; the Facebook and Google setups return
        // early unless isGoogle() is true.
        registerWxReceiver()
        initFacebookLogin()
        initGoogleLogin()
    }

    /**
     * Refetched on every resume, so returning from the bind-phone, email or verify screens shows
     * the updated data.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getAccountInfo()
        mPresenter.getRealNameStatus()
    }

    override fun viewClick(id: Int) {
        // Every row, including delete account and copy ID, is ignored until accountInfo has
        // loaded.
        accountInfo?.let { info ->
            when (id) {
                R.id.itvPhoneNumber -> onPhoneClick()
                R.id.itvEmail -> onBindEmailClick()
                R.id.itvWx -> onWxClick(info)
                R.id.itvQq -> onQqClick(info)
                R.id.itvFacebook -> onFacebookClick(info)
                R.id.itvGoogle -> onGoogleClick(info)
                R.id.itvApple -> handleAccountState(info)

                R.id.itvDeleteAccount -> RouterHelper.openDeleteAccount(this@AccountActivity)
                // A null realNameStatus counts as not approved.
                R.id.itvNameAuthentication -> RouterHelper.openAuthenticateName(
                    this,
                    realNameStatus?.isApproved() ?: false
                )

                R.id.itvYeetalkId -> copyYeeTalkId()
            }
        }
    }

    /**
     * Decides from UserInfoManager's stored phone number, not from accountInfo.
     */
    fun onPhoneClick() {
        // With no number stored, the bind screen opens directly; otherwise a dialog showing the
        // current number must be confirmed before verification.
        if (UserInfoManager.getPhoneNumber().isNullOrEmpty()) {
            RouterHelper.openBindPhone(this, LOGIN_REQUEST_CODE)
        } else {
            CommonDialog.Builder(this)
                .setOnlyNotice(false)
                .setTitle(getAppString(R.string.change_phone_title))
                .setContent(getAppString(R.string.change_phone_content) + " " + UserInfoManager.getPhoneNumber())
                .setPositiveButton(getAppString(R.string.vue293)) { dialog ->
                    dialog.dismiss()
                    RouterHelper.openVerifyPhone(this)
                }
                .create()
                .show()
        }
    }

    /**
     * With no email, the bind route opens directly; otherwise a dialog with the current email must
     * be confirmed before the same route opens.
     */
    fun onBindEmailClick() {
        if (accountInfo?.userInfoValue?.email.isNullOrEmpty()) {
            RouterHelper.openFlutterRoute(this, "/flutter/input_bind_email_account")
        } else {
            CommonDialog.Builder(this)
                .setOnlyNotice(false)
                .setTitle(getAppString(R.string.change_email_title))
                .setContent(String.format(getAppString(R.string.change_email_content), accountInfo?.userInfoValue?.email ?: ""))
                .setPositiveButton(getAppString(R.string.vue293)) { dialog ->
                    dialog.dismiss()
                    RouterHelper.openFlutterRoute(this, "/flutter/input_bind_email_account")
                }
                .create()
                .show()
        }
    }

    /**
     * Copies the text currently shown in the ID view. Any exception is logged and swallowed, so
     * the user sees no toast.
     */
    fun copyYeeTalkId() {
        try {
            DeviceUtils.copyText(binding.tvYeetalkId.text.toString())
            // Shown only when copying did not throw.
            showToast(R.string.copy_success)
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "copyYeeTalkId failure error = ${e.message}")
        }
    }


    /**
     * If WeChat is bound, hasNickname() chooses between the unbind and rebind prompts. If it is
     * not bound and the build is not Google, an auth request is sent on commonDispatcher. Its
     * outcome is handled in yreLoadAccountInfo.
     */
    fun onWxClick(accountInfo: AccountInfo) {
        if (accountInfo.hasThirdAccountOfType(2)) {
            if (accountInfo.hasNickname()) {
                showUnbindPrompt(2)
            } else {
                showBindPrompt(2)
            }
        } else if(!isGoogle()) {
            EventReporter.reportAccountBindStart(2)
            runOnCoroutine {
                withContext(AppScopeHelper.commonDispatcher) {
                    SendAuth.Req().apply {
                        scope = "snsapi_userinfo"
                        state = "wechat_sdk_login"
                    }.also {
                        wxApi.sendReq(it)
                    }
                }
            }
        }
    }

    /**
     * A bound Facebook account can be unbound only if hasNickname() is true or type 8 or 10 is
     * also bound. Example: only Facebook bound and hasNickname() false means only the notice
     * appears.
     */
    fun onFacebookClick(accountInfo: AccountInfo) {
        if(accountInfo.hasThirdAccountOfType(3)) {
            if(accountInfo.hasNickname() || accountInfo.hasThirdAccountOfType(8) || accountInfo.hasThirdAccountOfType(10)) {
                showUnbindPrompt(3)
            } else {
                showBindNotice(3)
            }
        } else if (isGoogle()) {
            EventReporter.reportAccountBindStart(3)
            // Reports the start, then calls initialize on the provider whose callback was
            // registered in initFacebookLogin.
            facebookLogin?.initialize(this)
        }
    }

    /**
     * Same rules as onFacebookClick with 8 and 3 swapped. Binding goes through the manager set up
     * in initGoogleLogin.
     */
    fun onGoogleClick(accountInfo: AccountInfo) {
        if(accountInfo.hasThirdAccountOfType(8)) {
            if(accountInfo.hasNickname() || accountInfo.hasThirdAccountOfType(3) || accountInfo.hasThirdAccountOfType(10)) {
                showUnbindPrompt(8)
            } else {
                showBindNotice(8)
            }
        } else if (isGoogle()) {
            EventReporter.reportAccountBindStart(8)
            googleLogin?.initialize(this)
        }
    }

    /**
     * Same shape as onWxClick for type 9; qqLoginCallback receives the result.
     */
    fun onQqClick(accountInfo: AccountInfo) {
        if (accountInfo.hasThirdAccountOfType(9)) {
            if(accountInfo.hasNickname()) {
                showUnbindPrompt(9)
            } else {
                showBindPrompt(9)
            }
        } else if(!isGoogle()) {
            EventReporter.reportAccountBindStart(9)
            qqLogin?.login2(this, qqLoginCallback)
        }
    }

    /**
     * Updates the cached info locally instead of refetching. For Google, the manager is also reset
     * before the row is hidden.
     */
    override fun onUnbindSuccess(loginType: Int) {
        if(loginType == 8) {
            googleLogin?.reset()
        }
        showToast(R.string.vueUnbindSuc)
        accountInfo?.removeAccountsByType(loginType)
        refreshLoginViews()
    }

    /**
     * Delivered on the main thread. Because expired is checked before sent, an event with both
     * flags set counts as a failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun yreLoadAccountInfo(event: VerifyState) {
        when {
            // expired is reported as a WeChat failure and sent as a cancel; any other state is
            // treated as success.
            event.expired -> {
                EventReporter.reportAccountBindFailure(2, null, event.extraInfo)
                LogHelper.logWarn(TAG, "yreLoadAccountInfo: bind wx is failure , ${event.extraInfo}")
            }
            event.sent -> {
                EventReporter.reportAccountBindCancel(2)
                LogHelper.logWarn(TAG, "yreLoadAccountInfo: bind wx is cancel")
            }
            else -> {
                EventReporter.reportAccountBindSuccess(2)
                // Binds with an empty first argument and the event's code as the second, unlike
                // the other providers, which pass two values from their SDK.
                mPresenter.bind("", event.code, 2)
            }
        }
    }

    /**
     * Facebook and QQ results are handed off in coroutines on commonDispatcher, so they may finish
     * after super.onActivityResult. Google is handled on the calling thread, and QQ only when data
     * is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        runOnCoroutine {
            withContext(AppScopeHelper.commonDispatcher) {
                facebookHandler?.onActivityResult(requestCode, resultCode, data)
            }
        }

        googleLoginHandler?.onActivityResult(requestCode, resultCode, data)

        data?.let {
            runOnCoroutine {
                withContext(AppScopeHelper.commonDispatcher) {
                    qqLogin?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The receiver is nulled after unregistering so it is never unregistered twice. Only the
     * Facebook handler is disposed; the Google handler is left as is.
     */
    override fun onDestroy() {
        wxReceiver?.let {
            unregisterReceiver(it)
            wxReceiver = null
        }

        facebookHandler?.dispose()

        super.onDestroy()
    }

    companion object {
        const val TAG = "AccountActivity"
        /**
         * Request code passed to every bind-phone launch on this screen.
         */
        const val LOGIN_REQUEST_CODE = 10001
    }
}
