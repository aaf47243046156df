/*
 * Shows a dialog that offers to link more sign-in methods (email, Google, Facebook, WeChat, QQ) to
 * the current account, and hands each credential it gets to the presenter's bindThirdAccount. init
 * sets row visibility and click handlers and prepares the provider callbacks, so a click only
 * starts a flow. Results come back through those callbacks, through onActivityResult forwarding to
 * the provider handlers, or through EventBus events for WeChat and email. isGoogle() decides which
 * providers are prepared: Google and SocialLoginProvider when true, WeChat and QQ otherwise. Every
 * bind success ends in onBindSuccess, which stores the account-safe dialog flag as false and
 * closes.
 */
package com.solvotec.user.account.safe

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.view.isVisible
import app.binding4.EdgeInsetGroupBinding
import app.event.EmailBindSuccessEvent
import app.event.VerifyState
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import helper.withCommonContext
import app.log.LogHelper
import app.social.LoginCallback
import app.social.ShareResultHandler
import app.social.SocialLoginProvider
import app.social2.LoginListener
import app.social2.SocialAuthHandler
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.constant.isGoogle
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import googlelogin.ActivityResultHandler
import googlelogin.GoogleLoginCallback
import googlelogin.GoogleLoginManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindMoreLoginMethodDialogActivity : BaseDialogActivity<BindMoreLoginMethodDialogActivityPresenter>(),
    BindMoreLoginMethodContract.View2 {
    /**
     * Read only in init, so it must be set before init runs; true hides the logout link and makes
     * init report the dialog display.
     */
    @JvmField
    var isNewUser: Boolean = false

    /**
     * Kept so onDestroy can unregister it; stays null when isGoogle() is true, because
     * initWechatLogin returns early.
     */
    private var wxReceiver: BroadcastReceiver? = null
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        EdgeInsetGroupBinding.inflate(layoutInflater)
    }
    private var googleManager: GoogleLoginManager? = null
    private var googleBinder: ActivityResultHandler? = null
    /**
     * Only decides which rows are visible, not which providers init prepares, so a row can show
     * for a provider whose callbacks were never set up.
     */
    val enabledLoginTypes by lazy(LazyThreadSafetyMode.NONE) {
        SpHelper.getSupportLoginTypes()
    }
    /**
     * Handler returned by SocialLoginProvider.login; receives activity results in
     * handleAbroadAccountBind and is disposed in onDestroy.
     */
    private var mainlandBinder: ShareResultHandler? = null

    /**
     * Uses the default synchronized lazy mode, unlike the other lazies, and is created on first
     * use by registerApp or sendReq.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID",
            true
        )
    }

    /**
     * Also started by startFacebookLogin; stays null when isGoogle() is false or the router has no
     * SocialLoginProvider.
     */
    private var loginManager: SocialLoginProvider? = null

    private var qqListener: LoginListener? = null
    private val qqManager by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(SocialAuthHandler::class.java)
    }

    override fun createPresenter(): BindMoreLoginMethodDialogActivityPresenter {
        return BindMoreLoginMethodDialogActivityPresenter()
    }

    /**
     * Provider setup runs here, before any click can reach the start methods that read these
     * fields.
     */
    override fun init() {
        // login type codes: "10" email, "8" Google, "3" Facebook, "2" WeChat, "9" QQ, "1" phone number
        binding.cgEmail.isVisible = enabledLoginTypes.contains("10")
        binding.cgGoogle.isVisible = enabledLoginTypes.contains("8")
        binding.cgFacebook.isVisible = enabledLoginTypes.contains("3")
        binding.cgWechat.isVisible = enabledLoginTypes.contains("2")
        binding.cgQq.isVisible = enabledLoginTypes.contains("9")
        binding.cgPhoneNumber.isVisible = enabledLoginTypes.contains("1")
        binding.tvLogout.isVisible = !isNewUser
        addClick(
            binding.vEmail,
            binding.vGoogle,
            binding.vFacebook,
            binding.vWechat,
            binding.vQq,
            binding.tvLogout,
            binding.ivClose,
            binding.vClose
        )
        initGoogleAccount()
        initGoogleLogin()
        initWechatLogin()
        initQqLogin()
        // The early return limits reportDialogShow to new users.
        if (!isNewUser) return
        mPresenter.reportDialogShow()
    }

    private fun initGoogleLogin() {
        if (!isGoogle()) return
        // The elvis return leaves loginManager null and skips registration, so a later Facebook
        // click only reports its start.
        loginManager = RouterHelper.getService(SocialLoginProvider::class.java) ?: return
        mainlandBinder = loginManager?.login(object : LoginCallback {
            override fun onError(error: String?) {
                // These callbacks report under type 3, the same code init uses for the Facebook
                // row.
                EventReporter.reportBindMoreLoginFailure(3, null, error)
                showToast(R.string.login_error)
            }

            override fun onCancel() {
                EventReporter.reportBindMoreLoginCancel(3)
                showToast(R.string.cancel_authorization)
            }

            override fun onSuccess(openId: String?, accessToken: String?) {
                // An empty id or token shows the error toast but reports neither failure nor
                // success.
                if (openId.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
                    showToast(R.string.login_error)
                } else {
                    EventReporter.reportBindMoreLoginSuccess(3)
                    mPresenter.bindThirdAccount(openId,accessToken,3)
                }
            }
        })
    }

    private fun initGoogleAccount() {
        if (!isGoogle()) return
        googleManager = RouterHelper.getService(GoogleLoginManager::class.java)
            ?: return
        // Only registers the callback and keeps the returned result handler; the sign-in itself
        // begins when startGoogleLogin calls initialize.
        googleBinder = googleManager?.startGoogleLogin(this, object :
            GoogleLoginCallback {
            override fun onSuccess(googleId: String?, idToken: String?) {
                if (googleId.isNullOrEmpty() || idToken.isNullOrEmpty()) {
                    showToast(R.string.login_error)
                } else {
                    EventReporter.reportBindMoreLoginSuccess(8)
                    mPresenter.bindThirdAccount(googleId, idToken, 8)
                }
            }

            override fun onError(error: String?) {
                EventReporter.reportBindMoreLoginFailure(8, null, error)
                showToast(R.string.login_error)
            }

            override fun cancel() {
                EventReporter.reportBindMoreLoginCancel(8)
                showToast(R.string.cancel_authorization)
            }

        })
    }

    private fun initQqLogin() {
        if (isGoogle()) return
        qqListener = object : LoginListener{
            override fun onError(errorCode: Int?, error: String?) {
                EventReporter.reportBindMoreLoginFailure(9, errorCode, error)
                showToast(R.string.login_error)
            }

            override fun onCancel() {
                EventReporter.reportBindMoreLoginCancel(9)
                showToast(R.string.cancel_authorization)
            }

            // Parameters here are non-null, so unlike the Google callbacks there is no empty
            // check.
            override fun onSuccess(openId: String, accessToken: String) {
                EventReporter.reportBindMoreLoginSuccess(9)
                mPresenter.bindThirdAccount(openId,accessToken,9)
            }

        }
    }

    private fun initWechatLogin() {
        if (isGoogle()) return
        // Registers the app id at once and again each time the refresh broadcast arrives.
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        wxReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            }
        }
        // On API 33 and later the receiver is registered with RECEIVER_EXPORTED so broadcasts sent
        // from another app can reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(
                wxReceiver,
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                wxReceiver,
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
        }
    }

    /**
     * Email opens a Flutter route whose success comes back as EmailBindSuccessEvent; logout
     * returns RESULT_OK, and both close views close without setting a result.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.v_email -> {
                RouterHelper.openFlutterRoute(
                    this@BindMoreLoginMethodDialogActivity,
                    "/flutter/input_bind_email_account"
                )
            }
            R.id.v_google -> startGoogleLogin()
            R.id.v_facebook -> startFacebookLogin()
            R.id.v_wechat -> wechatAuth()
            R.id.v_qq -> startQqLogin()
            R.id.tv_logout -> finishWithOk()
            R.id.iv_close -> closeDialog()
            R.id.v_close -> closeDialog()

        }
    }

    fun startQqLogin() {
        EventReporter.reportBindMoreLoginStart(9)
        // The start is reported even when qqListener is null, which is the case when isGoogle() is
        // true; then nothing else happens.
        val listener = qqListener ?: return
        qqManager?.login2(this,listener)
    }

    fun startFacebookLogin() {
        EventReporter.reportBindMoreLoginStart(3)
        loginManager?.initialize(this)
    }

    fun startGoogleLogin() {
        EventReporter.reportBindMoreLoginStart(8)
        googleManager?.initialize(this)
    }

    fun wechatAuth() {
        EventReporter.reportBindMoreLoginStart(2)
        // The request is built and sent in withCommonContext; its outcome is handled by
        // yreLoadAccountInfo, which reports under type 2.
        runOnCoroutine {
            withCommonContext {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_login"
                wxApi?.sendReq(req)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun emailBindSuccess(event: EmailBindSuccessEvent) {
        onBindSuccess()
    }

    fun finishWithOk() {
        // This is the only path in this class that sets a result.
        setResult(Activity.RESULT_OK)
        closeDialog()
    }

    /**
     * Reached from the presenter or the email event; it stores the flag as false before closing
     * and leaves the activity result unset.
     */
    override fun onBindSuccess() {
        SpHelper.setShowAccountSafeDialog(false)
        closeDialog()
    }

    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig()
        config.rootView = binding.root
        // Marks the root as clickable.
        config.clickable = true
        return config
    }

    override fun onDestroy() {
        super.onDestroy()
        wxReceiver?.let {
            unregisterReceiver(it)
            // Cleared after unregistering so a second pass does not unregister again.
            wxReceiver = null
        }
        mainlandBinder?.dispose()
    }

    /**
     * Provider handlers see the result before super.onActivityResult runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isGoogle()) {
            handleAbroadAccountBind(requestCode, resultCode, data)
        } else {
            handleMainlandAccountBind(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    fun handleMainlandAccountBind(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null data intent is dropped here, while the abroad path passes it on unchanged.
        data ?: return
        runOnCoroutine {
            withCommonContext {
                qqManager?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun handleAbroadAccountBind(requestCode: Int, resultCode: Int, data: Intent?) {
        runOnCoroutine {
            withCommonContext {
                mainlandBinder?.onActivityResult(requestCode, resultCode, data)
            }
        }
        // Called on the current thread, outside the coroutine; both handlers receive every result
        // whatever the requestCode.
        googleBinder?.onActivityResult(requestCode, resultCode, data)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun yreLoadAccountInfo(event: VerifyState) {
        // expired is checked before sent, so an event with both set counts as a failure.
        if (event.expired) {
            EventReporter.reportBindMoreLoginFailure(2, null, event.extraInfo)
            LogHelper.instance.logWarn(TAG, "yreLoadAccountInfo: wx bind failure , "+event.extraInfo)
        } else if (event.sent) {
            EventReporter.reportBindMoreLoginCancel(2)
            LogHelper.instance.logWarn(TAG, "yreLoadAccountInfo: wx bind is cancel")
        } else {
            EventReporter.reportBindMoreLoginSuccess(2)
            // On success it passes an empty open id and event.code as the token argument, with
            // type 2.
            mPresenter.bindThirdAccount("", event.code, 2)
        }
    }

    companion object {
        /**
         * Log tag used by yreLoadAccountInfo.
         */
        const val TAG = "BindMoreLoginMethodDialogActivity"
        const val REQUEST_CODE_BIND = 1001
    }
}
