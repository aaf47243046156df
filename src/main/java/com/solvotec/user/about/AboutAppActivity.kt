/*
 * Builds the about screen, hiding or showing several rows by isGoogle() and sending each
 * registered click through viewClick to a RouterHelper screen, the clipboard, a browser intent or
 * the presenter. On init the presenter runs a silent checkAppInfo(true), and its callbacks
 * showNewVersionTip or showUpdateDialog update this view. The privacy-setting row is re-evaluated
 * in onResume, so its visibility follows isReady() each time the screen returns to the foreground.
 */
package com.solvotec.user.about

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import clipboard.ClipboardHelper
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.constant.getAppVersionCode
import com.solvotec.commonbase.constant.getAppVersionName
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.net.response.AppVersionInfo
import com.solvotec.user.R
import app.binding4.AvatarToolbarBinding
import ext.clickWithThrottle
import app.helper.RouterHelper
import app.helper.SpHelper
import app.hook.ActivityHook
import app.state.LoadConfig
import app.state.StateViewConfig
import app.log.LogHelper

internal class AboutAppActivity : BaseActivity<AboutAppPresenter>(), AboutContract.View {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must first be touched on the main
     * thread; initUiConfig and init both read it.
     */
    private val binding: AvatarToolbarBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) { AvatarToolbarBinding.inflate(layoutInflater) }

    /**
     * Resolved once at construction; when it is null the privacy-setting row stays hidden and its
     * click does nothing.
     */
    private val privacyService: ActivityHook? = RouterHelper.getService(
        ActivityHook::class.java
    )

    /**
     * Replaces the short version label with a longer one; for example name 2.1, code 45 and
     * channel x give "v2.1 b45 x Prod", and the Prod suffix is a fixed literal.
     */
    private fun showBuildInfo(activity: AboutAppActivity, view: View) {
        val info = buildString {
            append("v").append(getAppVersionName())
            append(" b").append(getAppVersionCode())
            append(" ").append(SpHelper.getChannel())
            append(" Prod")
        }
        activity.binding.tvVersionName.text = info
    }

    override fun createPresenter(): AboutAppPresenter {
        return AboutAppPresenter()
    }

    override fun initUiConfig(): LoadConfig {
        // Wraps the root view in a StateViewConfig with layout animation turned on.
        val config: LoadConfig = StateViewConfig(binding.root)
        config.animateLayout = true
        return config
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun init() {
        binding.groupIcp.isVisible = !isGoogle()
        // Gives for example "V2.1"; a triple click later replaces it with the build string.
        binding.tvVersionName.text = String.format("V%s", getAppVersionName())
        binding.tvEmail.text = "support@mail.example"
        binding.tvCollectDataDesc.isVisible = !isGoogle()
        binding.tvExternalCollectDataDesc.isVisible = !isGoogle()
        // 连续点击版本号三次显示构建信息
        binding.tvVersionName.clickWithThrottle(3) { showBuildInfo(this, it) }
        // Each id listed here has a matching branch in viewClick, so a new clickable row needs an
        // entry in both places.
        addClick(
            binding.itvUploadLog,
            binding.tvTerm,
            binding.tvPrivacy,
            binding.tvPrivacySetting,
            binding.tvCollectDataDesc,
            binding.tvExternalCollectDataDesc,
            binding.tvCheckUpdate,
            binding.tvContactUs,
            binding.ivTcpMore
        )
        // 检测版本更新
        mPresenter.checkAppInfo(true)
    }

    override fun onResume() {
        super.onResume()
        updatePrivacySettingVisibility()
    }

    private fun updatePrivacySettingVisibility() {
        // Both conditions must hold; a null service makes the comparison false, so the row is
        // hidden.
        binding.tvPrivacySetting.isVisible = isGoogle() && privacyService?.isReady() == true
    }

    private fun openPrivacySettings() {
        privacyService?.attachActivity(this)
    }

    private fun copySupportEmail() {
        // A copy failure is logged rather than rethrown, and the confirmation toast below is shown
        // either way.
        try {
            ClipboardHelper.copyText("support@mail.example")
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "ClipboardHelper.copyText failure error = ${e.message}")
        }
        showToast(util.getString(R.string.toast_email_copy))
    }

    /**
     * Any id without a branch falls through the when and does nothing.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvTerm -> {
                RouterHelper.openAgreement(this)
            }

            R.id.tvCheckUpdate -> {
                // Passing false makes the presenter show loading and turn failures into toasts.
                mPresenter.checkAppInfo(false)
            }

            R.id.tvContactUs -> {
                copySupportEmail()
            }

            R.id.itvUploadLog -> {
                RouterHelper.openUploadLog(this)
            }

            R.id.tvPrivacy -> {
                RouterHelper.openPrivacy(this)
            }

            R.id.tvPrivacySetting -> {
                openPrivacySettings()
            }

            R.id.tvCollectDataDesc -> {
                RouterHelper.openSelfCollectDataDesc(this)
            }

            R.id.tvExternalCollectDataDesc -> {
                RouterHelper.openExternalCollectDataDesc(this)
            }

            R.id.ivTcpMore -> {
                // Opens a fixed web page in whichever app handles ACTION_VIEW.
                val intent = Intent(
                    Intent.ACTION_VIEW, "https://beian.miit.gov.cn/".toUri()
                )
                startActivity(intent)
            }
        }
    }

    /**
     * 显示升级界面
     *
     */
    override fun showUpdateDialog(appVersionInfo: AppVersionInfo) {
        // Reached only from a manual check whose version info does not needCheck().
        RouterHelper.openForceUpdate(this, appVersionInfo)
    }

    override fun showNewVersionTip() {
        // Nothing here hides the tip again; it appears when the silent init check finds a higher
        // versionCode.
        binding.civNewVersionTip.isVisible = true
    }
}
