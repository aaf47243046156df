/*
 * An activity lists this device's registered accounts in a RecyclerView and drives login through
 * DeviceRegisteredAccountDialogPresenter. init wires item taps and asks the presenter to load, and
 * the presenter answers with showDeviceRegisteredAccounts. Params that need the user's consent
 * come back through onLoginParamsReady, whose dialog hands the same params to loginWithParams.
 * onLoginTypeChanged then routes by profile completion and closes this screen.
 */
package com.solvotec.login.account

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.helper.AppScopeHelper
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.login.R
import login.account.adapter.DeviceRegisteredAccountListAdapter

/**
 * The accounts already registered on this device. Tapping one logs in with its way of login;
 * an account being deleted asks first, since logging in cancels the deletion.
 */
class DeviceRegisteredAccountDialog : BaseActivity<DeviceRegisteredAccountDialogPresenter>(),
    DeviceRegisteredAccountContract.View2 {

    private val accountAdapter = DeviceRegisteredAccountListAdapter()

    /**
     * Built on first use without locking, so it must be first touched on the main thread; it is
     * handed to StateViewConfig as the content view.
     */
    private val accountList by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@DeviceRegisteredAccountDialog)
            adapter = accountAdapter
        }
    }

    override fun createPresenter() = DeviceRegisteredAccountDialogPresenter()

    override fun initUiConfig(): LoadConfig = StateViewConfig(accountList)

    override fun init() {
        accountAdapter.setOnItemClickListener { _, _, position ->
            onAccountClick(accountAdapter.getItem(position))
        }
        // The list loads as soon as the screen starts; onReload runs the same refresh again.
        mPresenter.onRefresh()
    }

    override fun onReload() {
        mPresenter.onRefresh()
    }

    /**
     * Only registerType 2 (phone) is handled: it opens the phone input page with the account's
     * cancelDeleteAccountTaskId, and any other type shows login_error.
     */
    private fun onAccountClick(account: DeviceRegisteredAccountState) {
        when (account.registerType) {
            LOGIN_TYPE_PHONE -> RouterHelper.openInputPhone(this, account.cancelDeleteAccountTaskId)
            else -> showToast(R.string.login_error)
        }
    }

    override fun showDeviceRegisteredAccounts(deviceRegisteredAccountState: List<DeviceRegisteredAccountState>) {
        accountAdapter.setList(deviceRegisteredAccountState)
    }

    /** The reason an account is blocked. */
    override fun showAccountData(data: String) {
        showToast(data)
    }

    override fun onLoginParamsReady(params: MutableMap<String, Any>, loginType: Int) {
        MessageDialog.Builder(this)
            .titleRes(R.string.url_phone_dialog_title)
            .positiveButtonRes(R.string.help_continue) { dialog ->
                dialog.dismiss()
                mPresenter.loginWithParams(params, loginType)
            }.create().show()
    }

    /** Logged in: the missing profile steps come next, else the home page. */
    override fun onLoginTypeChanged(loginType: Int) {
        hideLoading()
        // Example: LACK_LANG_INFO opens the language step with the same loginType. Only a complete
        // profile logs into IM in the app scope, finishes the other activities and opens home. In
        // every case this screen finishes afterwards.
        when (UserInfoManager.getInfoCompletion()) {
            UserInfoManager.InfoCompletion.LACK_BASIC_INFO -> RouterHelper.openSubmitBasicInfo(this, loginType)
            UserInfoManager.InfoCompletion.LACK_LANG_INFO -> RouterHelper.openSubmitLanguageInfo(this, loginType)
            else -> {
                AppScopeHelper.launch { ImManager.sLogin() }
                ActivityUtils.finishOtherActivities(DeviceRegisteredAccountDialog::class.java)
                RouterHelper.openHomeIndex(this)
            }
        }
        finish()
    }

    override fun hideLoading4() {
        hideLoading()
    }

    override fun contactDevTeam() {
        RouterHelper.openCustomerService(this, true)
    }

    companion object {
        private const val LOGIN_TYPE_PHONE = 2
    }
}
