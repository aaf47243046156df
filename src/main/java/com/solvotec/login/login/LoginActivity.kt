/*
 * Runs the login screen: until the terms are accepted it shows a consent dialog, and once they are
 * accepted initApp starts the app services and calls init, which adds the region-specific login
 * fragment and prepares the presenter. Login results arrive through loginComplete and the
 * LoginView callbacks. An incomplete profile is sent to the basic-info or language screen;
 * otherwise the session and IM login start, the home screen opens and this activity finishes. The
 * appInited and hasReportPageShow flags keep initialization and page reporting to one run per
 * instance.
 */
package com.solvotec.login.login

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import app.api.AppConfig
import app.version.callback.Initializable2
import app.version.callback.LoginCallback
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.login.R
import com.solvotec.login.login.LoginContract.LoginView
import app.log.DeviceRuntimeUtils
import app.log.EventBus
import app.log.LogHelper
import common.getColor
import common.getString
import app.ui.binding4.ContactRowBinding
import app.ui.binding4.HomeTabBinding
import app.ui.binding4.StatsBinding
import app.dialog.CommonDialog
import app.dialog.CustomDialog
import app.dialog.PopupDialog
import event.AgreeTermsEvent
import event.MainlandLoginEvent
import app.helper.AppInitHelper
import app.helper.AppScopeHelper
import app.helper.BehaviorReportHelper
import app.helper.EventReporter
import app.helper.NetCostCollectHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.UmHelper
import edge.insets.EdgeToEdgeConfig
import kotlinx.coroutines.withContext
import app.config3.RoomActionListener
import service.AfterLoginHandler
import session.SessionHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.util2.ActivityUtils
import app.util2.AppInfo
import app.util2.FragmentHelper
import app.util2.SpanBuilder
import app.web.HtmlViewBridge
import kotlin.LazyThreadSafetyMode

class LoginActivity : BaseActivity<LoginPresenter>(), LoginView, View.OnClickListener, LoginCallback {
  // ============== 属性 ==============
  private val binding by lazy(LazyThreadSafetyMode.NONE) { HomeTabBinding.inflate(layoutInflater) }

  /**
   * Set by handleLoginSuccess from loginComplete and also saved through SpHelper.
   */
  private var loginType: Int? = null
  /**
   * Set only at the end of a successful initApp; fetchUserInfo and agreePrivacyAndProceed check it
   * so initialization runs once.
   */
  private var appInited = false
  /**
   * Keeps reportPageShow to at most one page-show report per activity instance.
   */
  private var hasReportPageShow = false

  /**
   * Exposed as a plain field for Java callers; "DeleteAccount" triggers the logged-out dialog in
   * setupInitData, and the value is sent with the page-show report.
   */
  @JvmField
  var action: String = "Undfined"

  // ============== 初始化 ==============
  override fun initUiConfig(): LoadConfig = StateViewConfig().apply {
    rootView = binding.root
    loadingEnabled = false
    typePolicy = VisibilityPolicy.BlockAll
    contentVisible = true
    transition = EdgeToEdgeConfig.create(binding.bottomInsetPlace, binding.topInsetPlace)
  }

  override fun createPresenter(): LoginPresenter = LoginPresenter()

  // ============== 回调 ==============
  override fun loginComplete(loginType: Int, skipBindPhone: Boolean) = handleLoginSuccess(loginType)
  /**
   * Passing true forces the terms dialog to show even when the terms were already accepted.
   */
  override fun onLogout() {
    showLoginDialog(true)
  }
  /**
   * Runs initApp only if no earlier initApp call has completed.
   */
  override suspend fun fetchUserInfo() {
    if (appInited) return
    initApp()
  }
  /**
   * With IM already logged in it goes straight to customer service; otherwise the presenter
   * reloads with init=false.
   */
  override fun onLoginStart() {
    if (ImManager.isLogged()) {
      contactDevTeam()
      return
    }
    showLoading()
    mPresenter.initPresenterData(false)
  }
  /**
   * Clears stored user info before opening customer service, so the badge hides and stale profile
   * data is dropped.
   */
  override fun contactDevTeam() {
    LogHelper.i(TAG, "contactDevTeam")
    binding.tvUnReadNum.isGone = true
    UserInfoManager.clearUserInfo()
    RouterHelper.openCustomerService(this, true)
  }

  override fun updateUnreadCount(count: Int) {
    // Zero hides the badge, and counts of 100 or more are capped, e.g. 42 shows "42" and 150 shows
    // "99+".
    binding.tvUnReadNum.isGone = count == 0
    binding.tvUnReadNum.text = if (count < 100) "$count" else "99+"
  }

  override fun onLoginError(msg: String?) {
    val msgBinding = ContactRowBinding.inflate(layoutInflater)
    val serviceName = R.string.tc_service_name.getString()
    // Marks each service-name occurrence with ## so the split isolates it, e.g. "Ask X now"
    // becomes "Ask ##X## now" and then ["Ask ", "X", " now"]; a null message yields one empty
    // segment, and any "##" already in the text also splits.
    val processed = msg?.replace(serviceName, "##$serviceName##").orEmpty()

    // 构建带点击事件的文案
    with(SpanBuilder.FACTORY.create(msgBinding.tvContent)) {
      processed.split("##").forEach { text ->
        append(text)
        if (text == serviceName) {
          // Only segments exactly equal to the service name get a link-colored handler that opens
          // the user agreement page.
          setClickListener(R.color.color_link_blue.getColor(), false) { openUserAgreement() }
        }
      }
      create4()
    }

    val contentView = msgBinding.root
    val dialog = CustomDialog.Builder(this, contentView)
      .setGravity(Gravity.BOTTOM)
      .setFillWidth(true)
      .setAnimRes(R.style.ActionSheetAnimation)
      .create()

    msgBinding.apply {
      firstText.setOnClickListener { dialog.dismiss() }
      // The second button retries the presenter load with init=false; the first only closes the
      // sheet.
      secondText.setOnClickListener {
        dialog.dismiss()
        mPresenter.initPresenterData(false)
      }
    }

    dialog.show()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Forwards every result to each fragment in the manager, so the hosted login fragment receives
    // results routed to the activity.
    supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
  }

  override fun supportRTL(): Boolean = true

  // ============== 核心逻辑 ==============
  fun initApp() {
    LogHelper.i(TAG, "initApp")
    showLoading()
    // On an emulator it aborts before any setup and leaves appInited false.
    if (DeviceRuntimeUtils.isEmulator()) {
      LogHelper.e(TAG, "User's device is emulator !")
      showToast(R.string.tc_login_emulator_hint.getString())
      hideLoading()
      finish()
      return
    }
    LogHelper.i(TAG, "initApp start init")
    // Recording acceptance first makes showLoginDialog() inside init return true, so setupInitData
    // runs.
    SpHelper.setAgreedUseTerm()
    RouterHelper.getService(HtmlViewBridge::class.java)?.init()
    NetCostCollectHelper.initNetMonitor()
    BehaviorReportHelper.buryPoint()
    AppInitHelper.loadCommonConfig()
    AppInitHelper.loadInitConfig()
    UmHelper.init()
    // Router services that are not registered are skipped by the safe calls.
    RouterHelper.getService(Initializable2::class.java)?.init()
    RouterHelper.getService(RoomActionListener::class.java)?.liftFloatBall()
    AppInitHelper.loadConfig()
    AppInitHelper.loadMsgNoticeConfig()
    init()
    appInited = true
    // Posted so loading is hidden on a later main-thread pass, after init's work.
    binding.container.post { hideLoading() }
  }
  // ============== 登录处理 ==============
  private fun handleLoginSuccess(loginType: Int) {
    this.loginType = loginType
    SpHelper.setLastLoginType(loginType)

    val infoCompletion = UserInfoManager.getInfoCompletion()

    // Incomplete profiles go to the matching submit screen without finishing this activity;
    // complete ones finish the login.
    when {
        infoCompletion == UserInfoManager.InfoCompletion.LACK_BASIC_INFO -> {
            hideLoading()
            RouterHelper.openSubmitBasicInfo(this, loginType)
        }
        infoCompletion == UserInfoManager.InfoCompletion.LACK_LANG_INFO -> {
            hideLoading()
            RouterHelper.openSubmitLanguageInfo(this, loginType)
        }
        else -> {
            if (UserInfoManager.getImId().isEmpty()) {
                performFinalLogin(loginType)
            } else {
                performFinalLogin(loginType)
            }
        }
    }
  }

  private fun performFinalLogin(loginType: Int) {
    SessionHelper.onLoginSuccess()
    // IM login is launched through AppScopeHelper instead of this activity's runOnCoroutine, while
    // the activity itself finishes below.
    AppScopeHelper.launch { ImManager.sLogin() }
    EventReporter.reportLoginSuccess(loginType)
    AppInitHelper.resetUserInfoFlag()
    hideLoading()
    // Other activities are closed before home opens, and then this one finishes.
    ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    RouterHelper.openHomeIndex(this)
    finish()
  }

  // ============== UI 事件处理 ==============
  override fun init() {
    AppInitHelper.onLoginPageInit()
    ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    binding.tvUnReadNum.setOnClickListener { onUnreadBadgeClick() }
    binding.iconTextView.setOnClickListener { onContactButtonClick() }

    // 添加登录Fragment
    if (supportFragmentManager.findFragmentById(R.id.fl_login) == null) {
      var loginFragment = RouterHelper.getFragment(
        if (isGoogle()) "/google/abroad_login" else "/mainland//mainland_login"
      )
      // Without a routed fragment, init returns early and skips the badge icon, page report and
      // data setup.
      loginFragment ?: return
      FragmentHelper.addFragmentWithBackStack(
        supportFragmentManager,
        fragment = loginFragment,
        containerId = R.id.fl_login,
        addToBackStack = false
      )
    }

    binding.rightIcon.setImageResource(R.drawable.img_global_cn_switch)

    reportPageShow()
    // A false result means the consent dialog is showing, so data setup waits for acceptance.
    when {
      !showLoginDialog() -> Unit
      else -> setupInitData()
    }
  }

  private fun setupInitData() {
    // Order matters: prepare, clear the old user info, then load with init=true.
    mPresenter.prepareLogin()
    UserInfoManager.clearUserInfo()
    mPresenter.initPresenterData(true)

    RouterHelper.getService(AfterLoginHandler::class.java)?.handleAfterLogin()

    // 处理账号删除提示
    if (action == "DeleteAccount") {
      CommonDialog.Builder(this)
        .setTitle(R.string.tc_login_delete_account_logged_out.getString())
        .setConfirmText(R.string.common_ok.getString())
        .create()
        .show()
    }
  }

  // ============== 事件处理 ==============
  private fun onUnreadBadgeClick() = onContactClicked()
  private fun onContactButtonClick() = onContactClicked()

  fun onContactClicked() {
    // Non-Google builds only post MainlandLoginEvent; Google builds follow the same IM check as
    // onLoginStart.
    if (!isGoogle()) {
      EventBus.post(MainlandLoginEvent())
      return
    }
    if (ImManager.isLogged()) contactDevTeam() else {
      showLoading()
      mPresenter.initPresenterData(false)
    }
  }

  fun reportPageShow() {
    // The flag is set before launching, so a second call while the MD5 is still being computed
    // does not report twice.
    if (SpHelper.getAgreedUseTerm() && !hasReportPageShow) {
      hasReportPageShow = true
      runOnCoroutine {
        // The signature MD5 is computed on AppScopeHelper's dispatcher and then reported with
        // action.
        val md5 = withContext(AppScopeHelper.dispatcher) { AppInfo.getAppSignaturesMD5() }
        LogHelper.i(TAG, "appSignaturesMD5: $md5")
        EventReporter.reportLoginPageShow(md5, action)
      }
    }
  }

  // ============== 协议相关 ==============
  fun showLoginDialog(needShowBeforeLogin: Boolean = false): Boolean {
    // Returns true without any UI when the terms were accepted and no forced display was
    // requested.
    if (SpHelper.getAgreedUseTerm() && !needShowBeforeLogin) return true

    val dialogBinding = StatsBinding.inflate(layoutInflater)
    with(SpanBuilder.FACTORY.create(dialogBinding.tvTermsDetail)) {
      append(R.string.tc_login_protocol_hint.getString())
      append(R.string.tc_login_privacy_policy.getString())
      // Each click handler is set right after its link text, one for privacy and one for the terms
      // of service.
      setClickListener(R.color.app_color_theme.getColor(), true) { openPrivacyPage() }
      append(R.string.tc_and.getString())
      append(R.string.tc_terms_of_service.getString())
      setClickListener(R.color.app_color_theme.getColor(), true) { openServiceTerms() }
      append(R.string._symbol.getString())
      create4()
    }

    val dialog = PopupDialog.Builder(this, dialogBinding.root)
      .setGravity(Gravity.CENTER)
      .setCancelable(false)
      .setDimAble(false)
      .create()

    with(dialogBinding) {
      // Declining only closes the dialog, and no initialization starts.
      secondText.setOnClickListener { dialog.dismiss() }
      firstText.setOnClickListener { agreePrivacyAndProceed(dialog) }
    }

    dialog?.show()
    // False tells init that consent is still pending.
    return false
  }

  private fun agreePrivacyAndProceed(dialog: PopupDialog) {
    EventBus.post(AgreeTermsEvent())
    dialog.dismiss()
    // Initialization is started in a coroutine with CoroutineRunTime.Created, and only if it has
    // not already completed.
    if (!appInited) {
      runOnCoroutine(CoroutineRunTime.Created) { initApp() }
    }
  }

  // ============== 页面跳转 ==============
  private fun openPrivacyPage() =
    RouterHelper.openPrivacy(this)

  private fun openServiceTerms() = RouterHelper.openAgreement(this)
  /**
   * The user agreement opens AppConfig's standard URL in a web page.
   */
  private fun openUserAgreement() = RouterHelper.openWebPage(this, AppConfig.getStandardUrl())

  companion object {
    private const val TAG = "LoginActivity"
  }
}
