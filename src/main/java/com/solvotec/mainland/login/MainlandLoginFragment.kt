/*
 * A fragment builds its three buttons in code, loads saved accounts through MainlandLoginPresenter
 * and turns the presenter's LoginView callbacks into navigation. The WeChat path is asynchronous:
 * viewClick sends an auth request, the result arrives on the EventBus as VerifyState, and
 * onWeChatAuth passes its code to onLoginSuccess. initUiConfig must run before initView and
 * viewClick, since both read the lateinit buttons.
 */
package com.solvotec.mainland.login

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.MessageDialog
import app.event.VerifyState
import app.helper.RouterHelper
import app.version.callback.LoginCallback
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.mainland.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.FraConfig

/**
 * The login choices shown in LoginActivity off Google builds: phone and code, WeChat, and the
 * accounts already registered on this device.
 */
class MainlandLoginFragment : BaseFragment<MainlandLoginPresenter>(), LoginContract.LoginView {

    /**
     * Created only when the WeChat button is first clicked, without locking.
     */
    private val wxApi: IWXAPI by lazy(LazyThreadSafetyMode.NONE) {
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    }

    private lateinit var phoneButton: TextView
    private lateinit var wechatButton: TextView
    private lateinit var accountsButton: TextView

    override fun createPresenter() = MainlandLoginPresenter()

    override fun initUiConfig(fraConfig: FraConfig) {
        val context = requireContext()
        // Each button gets a generated id because viewClick tells taps apart by id, so the three
        // ids must differ.
        fun button(textRes: Int) = TextView(context).apply {
            id = View.generateViewId()
            setText(textRes)
            gravity = Gravity.CENTER
            setPadding(0, PADDING, 0, PADDING)
        }
        phoneButton = button(R.string.ui_login_type_phone)
        wechatButton = button(R.string.mine_wx_login)
        // Stays hidden until showProgress(true) reports saved accounts.
        accountsButton = button(R.string.device_registered_title).apply { visibility = View.GONE }
        fraConfig.rootView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(phoneButton)
            addView(wechatButton)
            addView(accountsButton)
        }
        // EventBus registration is what lets onWeChatAuth receive the WeChat result.
        fraConfig.useEventBus = true
    }

    override fun initView() {
        addClick(phoneButton, wechatButton, accountsButton)
        mPresenter.loadSavedAccount()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            phoneButton.id -> RouterHelper.openInputPhone(context)
            wechatButton.id -> {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_login"
                // A false result from sendReq shows wx_not_installed; a true one waits for the
                // VerifyState event.
                if (!wxApi.sendReq(req)) {
                    showToast(R.string.wx_not_installed)
                }
            }
            accountsButton.id -> RouterHelper.openDeviceRegisteredDialog(context)
        }
    }

    /**
     * The WeChat auth result from WXEntryActivity; only a verified code logs in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatAuth(event: VerifyState) {
        if (event.verified && !event.code.isNullOrEmpty()) {
            // The first argument is empty and the WeChat code goes second, with login type 2.
            mPresenter.onLoginSuccess("", event.code, LOGIN_TYPE_WECHAT)
        }
    }

    /** Shows the entry to this device's registered accounts when there are any. */
    override fun showProgress(show: Boolean) {
        accountsButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The code was sent: the code page takes over. */
    override fun showPhoneError(regionCode: String, phoneNumber: String, msg: String) {
        // The callback's msg is ignored, and regionCode and phoneNumber are passed in the opposite
        // order to this method's parameters.
        RouterHelper.openLoginCode(context, phoneNumber, regionCode)
    }

    override fun showError(errorMsg: String?) {
        showToast(errorMsg)
    }

    /**
     * Region info is not shown on this page.
     */
    override fun showRegionInfo(code: String, icon: String, isInit: Boolean) {}

    override fun showToast3(msg: String) {
        showToast(msg)
    }

    /** The account is being deleted: logging in again with these params cancels the deletion. */
    override fun showLoginResult(params: Map<String, Any>, loginType: Int) {
        MessageDialog.Builder(requireActivity())
            .titleRes(R.string.url_phone_dialog_title)
            .positiveButtonRes(R.string.help_continue) { dialog ->
                dialog.dismiss()
                // The params are copied into a mutable map before they go back to the presenter.
                mPresenter.login(params.toMutableMap(), loginType)
            }.create().show()
    }

    /**
     * Only a host activity that implements LoginCallback is told the login finished; any other
     * host gets no call.
     */
    override fun showLoginMode(loginType: Int) {
        (activity as? LoginCallback)?.loginComplete(loginType)
    }

    companion object {
        private const val PADDING = 36
        private const val LOGIN_TYPE_WECHAT = 2
    }
}
