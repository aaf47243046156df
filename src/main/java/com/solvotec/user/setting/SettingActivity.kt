/*
 * Runs the settings screen: it sends taps on a fixed set of rows to other screens, shows the size
 * of the local caches, clears those caches on request and carries out logout. init registers the
 * rows, sets which ones are visible, asks the presenter for data and starts the cache-size scan.
 * The presenter answers through showMoreSettingConfig and showDefaultTranslateLang. Logout always
 * starts in showBindDialog, which may first send the user to close teen mode or to a bind-account
 * dialog. That dialog's result comes back through onActivityResult before the confirmation sheet
 * calls logout.
 */
package com.solvotec.user.setting

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.view.isVisible
import app.binding4.AppSettingsBinding
import app.binding4.TripleTextBinding
import app.chat.call2.CallActionView
import app.chat.call2.ChatPresenter
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.media.picker.MediaPickerHelper
import com.solvotec.user.setting.reminder.SettingFeatureRemindEntry
import app.dialog.CustomDialog
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.PathHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import java.io.File
import java.util.Locale
import kotlinx.coroutines.withContext
import app.log.FileHelper
import app.log.LogHelper
import remind.FeatureRemindManager
import service.ServiceCleaner
import app.state.LoadConfig
import app.state.StateViewConfig
import translate.TranslateAdServiceProvider
import app.util2.ActivityUtils

class SettingActivity : BaseActivity<SettingPresenter>(), SettingContract.View {

    /**
     * Inflated on first access with no synchronization, so it must only be touched from one
     * thread.
     */
    private val binding: AppSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        AppSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Filled by the presenter callback. While it is null or empty, the More Setting row stays
     * hidden and a tap on it does nothing.
     */
    private var moreSettingList: MutableList<MoreSettingConfigInfo>? = null

    /**
     * Resolved through the router on first use and may be null. logout only releases it when it
     * exists.
     */
    private val accountService: TranslateAdServiceProvider? by lazy(LazyThreadSafetyMode.NONE) {
        createAccountService()
    }

    /**
     * Uses the default synchronized lazy and may be null. logout destroys it, and a null result
     * skips that step.
     */
    val sessionService: ChatPresenter? by lazy {
        createSessionService()
    }

    /**
     * Read only inside init, so it must be set before init runs to have any effect. When true, the
     * logout/bind flow opens by itself once the screen is resumed.
     */
    @JvmField
    var pendingBindCheck = false

    private fun createSessionService(): ChatPresenter? {
        return RouterHelper.getService(ChatPresenter::class.java)
    }

    private fun createAccountService(): TranslateAdServiceProvider? {
        return RouterHelper.getService(TranslateAdServiceProvider::class.java)
    }

    override fun showMoreSettingConfig(settingList: MutableList<MoreSettingConfigInfo>?) {
        moreSettingList = settingList
        // The row only shows when the presenter delivered at least one entry.
        binding.itvMoreSetting.isVisible = settingList.isNullOrEmpty().not()
    }

    override fun showDefaultTranslateLang(languageId: Int) {
        RouterHelper.openTranslateLang(this, languageId)
    }

    override fun init() {
        val itvAccountManage = binding.itvAccountManage
        val itvLang = binding.itvLang
        val itvTranslateSetting = binding.itvTranslateSetting
        val itvBlacklist = binding.itvBlacklist
        val itvContactDev = binding.itvContactDev
        val itvAboutApp = binding.itvAboutApp
        val itvRecommend = binding.itvRecommend
        val itvLogout = binding.itvLogout
        val itvTeenMode = binding.itvTeenMode
        val itvAntiHarassSetting = binding.itvAntiHarassSetting
        val itvMessageNotification = binding.itvMessageNotification
        val itvClearCache = binding.itvClearCache
        val itvFloatWindow = binding.itvFloatWindow
        val itvMoreSetting = binding.itvMoreSetting
        val itvDarkModel = binding.itvDarkModel
        val llVipHiddenOnline = binding.llVipHiddenOnline
        val itvMomentBlacklist = binding.itvMomentBlacklist
        val itvTestActivity = binding.itvTestActivity

        addClick(
            itvAccountManage,
            itvLang,
            itvTranslateSetting,
            itvBlacklist,
            itvContactDev,
            itvAboutApp,
            itvRecommend,
            itvLogout,
            itvTeenMode,
            itvAntiHarassSetting,
            itvMessageNotification,
            itvClearCache,
            itvFloatWindow,
            itvMoreSetting,
            itvDarkModel,
            llVipHiddenOnline,
            itvMomentBlacklist,
            itvTestActivity
        )
        // The teen mode row is hidden whenever SpHelper reports the Google channel.
        itvTeenMode.isVisible = SpHelper.isGoogleChannel().not()
        if (pendingBindCheck) {
            // Waits for the Resumed state plus 200 ms before showing the dialog, instead of
            // showing it while init is still running.
            runOnCoroutine(CoroutineRunTime.Resumed, delayMillis = 200) {
                showBindDialog()
            }
        }
        // The test row is hidden unconditionally, even though its click handler is registered
        // above.
        itvTestActivity.isVisible = false
        mPresenter.initData()
        // Every init starts a fresh background scan, and the displayed size fills in when it
        // finishes.
        checkCacheSize()
        FeatureRemindManager.reset()
    }
    
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            animateLayout = true
        }
    }

    /**
     * Does nothing when no CallActionView service is registered or no call is active.
     */
    private fun checkAndLeaveChatCall() {
        val service = RouterHelper.getService(CallActionView::class.java) ?: return
        if (service.isActive().not()) {
            return
        }

        LogHelper.logInfo(TAG, "checkAndLeaveChatCall: user logout when calling , will force leave call")
        service.hide()
    }

    /**
     * The six directory deletions and the media picker cleanup run on commonDispatcher. The
     * WebView cleanup comes after the withContext block, so it is not on that dispatcher.
     * checkCacheSize then runs again to refresh the shown size.
     */
    private fun clearCache() {
        runOnCoroutine {
            showLoading()
            withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.deleteDir(PathHelper.cacheDir())
                FileHelper.deleteDir(PathHelper.tempCacheDir())
                FileHelper.deleteDir(PathHelper.fileCacheDir())
                FileHelper.deleteDir(PathHelper.permanentDecorateDir())
                FileHelper.deleteDir(PathHelper.nobleUpgradeDir())
                FileHelper.deleteDir(PathHelper.voiceRecordDir())
                MediaPickerHelper.clearCache(this@SettingActivity)
            }
            clearWebViewCache()
            hideLoading()
            showToast(2131886577)
            checkCacheSize()
        }
    }

    /**
     * Sums the sizes of up to four directories with the media picker cache and shows the total
     * with two decimals. For example, 3,145,728 + 524,288 bytes gives 3,670,016 bytes, shown as
     * "3.50MB". Locale.CHINA keeps the decimal point a dot whatever the device locale is. Any
     * exception leaves the row's end text empty.
     */
    private fun checkCacheSize() {
        runOnCoroutine {
            val value = withContext(AppScopeHelper.commonDispatcher) {
                try {
                    val chatDir = FileHelper.getFileByPath(PathHelper.decorateCommonDir())
                    val decorateVipDir = FileHelper.getFileByPath(PathHelper.permanentDecorateDir())
                    val nobleUpgradeDir = FileHelper.getFileByPath(PathHelper.nobleUpgradeDir())
                    val voiceCacheDir = FileHelper.getFileByPath(PathHelper.voiceRecordDir())

                    val scanRecent = mutableListOf<File>()
                    // Paths for which getFileByPath returns null are left out of the sum instead
                    // of failing.
                    chatDir?.apply { scanRecent.add(this) }
                    decorateVipDir?.apply { scanRecent.add(this) }
                    nobleUpgradeDir?.apply { scanRecent.add(this) }
                    voiceCacheDir?.apply { scanRecent.add(this) }

                    // Starts from 0L so the total stays a Long; an empty list gives 0.
                    val imCache = scanRecent.fold(0L) { sum, next ->
                        sum + calculateDirSize(next)
                    }

                    val netCache = MediaPickerHelper.getCacheSize(this@SettingActivity)

                    // bytes to megabytes
                    String.format(Locale.CHINA, "%.2fMB", (imCache + netCache).toDouble() / 1048576)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogHelper.logError(TAG, "checkCacheSize ${e.message}")
                    return@withContext ""
                }
            }
            binding.itvClearCache.setEndText(value)
        }
    }

    /**
     * Walks the tree depth first, adding file lengths and recursing into subdirectories. An empty
     * directory returns 0 early, and a null listFiles result adds nothing.
     */
    private fun calculateDirSize(dir: File): Long {
        if (FileHelper.isDirectoryEmpty(dir)) {
            return 0
        }
        var size: Long = 0
        dir.listFiles()?.forEach { file ->
            size += if (file.isDirectory) {
                calculateDirSize(file)
            } else {
                file.length()
            }
        }
        return size
    }

    override fun createPresenter() = SettingPresenter()

    /**
     * 1001 is the request code passed to openBindMoreLoginDialog in showBindDialog. Only RESULT_OK
     * continues the flow, with skipBindMoreLogin set so the bind dialog is not shown again. Any
     * other result or code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    showBindDialog(skipBindMoreLogin = true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the notice dot updates when the user comes back from another
        // screen.
        binding.itvLang.setNoticeVisible(FeatureRemindManager.shouldRemind(SettingFeatureRemindEntry.APP_LANGUAGE))
    }

    override fun supportRTL() = true

    /**
     * A throwaway WebView is created only to clear the shared WebView data and is destroyed right
     * after. removeAllCookies gets no callback, so its completion is not awaited. Any exception is
     * logged and cleanup stops at that point.
     */
    private fun clearWebViewCache() {
        try {
            val webView = WebView(this)

            // 清除 WebView 缓存
            webView.clearCache(true)
            // 清除 WebView 历史记录
            webView.clearHistory()
            // 清除表单数据
            webView.clearFormData()
            webView.destroy()
            // 清除 Cookies
            CookieManager.getInstance().removeAllCookies(null)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "clear webView error:${e.message}")
        }
    }

    /**
     * Handles the ids registered in init. Unknown ids fall through to the empty else branch.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.itv_account_manage -> {
                RouterHelper.openAccount(this)
            }

            R.id.itv_lang -> {
                RouterHelper.openAppLanguage(this)
            }

            R.id.itv_translate_setting -> {
                // Opens nothing itself; the presenter later calls showDefaultTranslateLang, which
                // opens the language screen.
                mPresenter.getDefaultTranslateLang()
            }

            R.id.itv_blacklist -> {
                RouterHelper.openBlacklist(this)
            }

            R.id.itv_contact_dev -> {
                RouterHelper.openCustomerService(this, false, "设置")
            }

            R.id.itv_about_app -> {
                RouterHelper.openAbout(this)
            }

            R.id.itv_logout -> {
                // The logout row never logs out directly; it goes through the checks in
                // showBindDialog first.
                showBindDialog()
            }

            R.id.itv_teen_mode -> {
                RouterHelper.openTeenMode(this)
            }

            R.id.itv_anti_harass_setting -> {
                RouterHelper.openAntiHarass(this)
            }

            R.id.itv_message_notification -> {
                RouterHelper.openNotifications(this)
            }

            R.id.itv_clear_cache -> {
                clearCache()
            }

            R.id.itv_float_window -> {
                RouterHelper.openFloatWindow(this)
            }

            R.id.itv_dark_model -> {
                RouterHelper.openDarkMode(this)
            }

            R.id.itv_more_setting -> {
                // A list that is null or empty ignores the tap, matching the row's visibility
                // rule.
                moreSettingList?.run {
                    if (this.isNotEmpty()) {
                        RouterHelper.openMoreSetting(this@SettingActivity, this)
                    }
                }
            }

            R.id.ll_vip_hidden_online -> {
                RouterHelper.openHideOnlineSetting(this)
            }

            R.id.itv_moment_blacklist -> {
                RouterHelper.openMomentBlacklist(this)
            }

            R.id.itv_test_activity -> {
                RouterHelper.openUserTest(this)
            }

            else -> Unit
        }
    }

    /**
     * Clears the registered services and leaves any active call before the loading indicator
     * shows. The coroutine then logs out of IM, destroys the session service, reports the event
     * and clears the user info. Other activities are finished before the login screen opens, and
     * this one finishes last.
     */
    fun logout() {
        RouterHelper.getService(ServiceCleaner::class.java)?.clear()
        checkAndLeaveChatCall()
        showLoading()
        runOnCoroutine {
            ImManager.sLogout()
            sessionService?.destroy()
            EventReporter.reportLogoutSuccess()
            UserInfoManager.clearUserInfo()

            accountService?.release()

            ActivityUtils.finishOtherActivities(SettingActivity::class.java)

            hideLoading()
            RouterHelper.openLoginHome(this@SettingActivity, source = "LogOut")
            finish()
        }
    }

    /**
     * The logout click is reported on every call, including re-entry from onActivityResult and
     * from the delayed check in init.
     */
    private fun showBindDialog(skipBindMoreLogin: Boolean = false) {
        EventReporter.reportLogoutClick()

        // Teen mode takes priority: the user must close it first, and that screen is told to log
        // out afterwards.
        if (SpHelper.isTeenMode()) {
            RouterHelper.openCloseTeenMode(this, logoutAfterClose = true)
            return
        }
        // The bind dialog opens only when it was not already handled, the account-safety flag is
        // on and at least one supported login type exists. Its result returns with code 1001.
        if (skipBindMoreLogin.not()
            && SpHelper.isShowAccountSafeDialog()
            && SpHelper.getSupportLoginTypes().isNotEmpty()
        ) {//有可用的可以绑定的账号选项才开启此功能
            RouterHelper.openBindMoreLoginDialog(this, 1001, false)
            return
        }
        // A bottom sheet asks for confirmation: text1 only dismisses it, and text2 dismisses it
        // and then runs logout.
        TripleTextBinding.inflate(layoutInflater).let {
            val dialog = CustomDialog.Builder(this, it.root)
                .gravity(Gravity.BOTTOM)
                .fullWidth(true)
                .animation(R.style.dialog_bottom_animation_style)
                .create()
            dialog.show()
            with(it) {
                text1.setOnClickListener { dialog.dismiss() }
                text2.setOnClickListener {
                    dialog.dismiss()
                    logout()
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used by this screen's info and error messages.
         */
        const val TAG = "SettingActivity"
    }
}
