/*
 * Forced-update screen. On init it finishes every other activity in the activity list, asks the
 * room service to close the room, and makes back press finish this screen. Tapping update uses the
 * injected appVersionInfo. Before a download completes, it hands that info to the version
 * checker's showVersionInfo. After an ApkInfo event has set isDownloaded and apkPath, it passes
 * that path to downloadApk instead. The contact button opens an email composer addressed to the
 * customer service address from SpHelper.
 */
package com.solvotec.home.update

import router.Autowired
import android.content.Intent
import android.net.Uri
import androidx.activity.addCallback
import edge.insets.EdgeToEdgeConfig
import app.event.ApkInfo
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.room.service.RoomHelperService
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.binding.UpdateHintBinding
import app.util2.ActivityUtils
import app.version.callback.AppVersionChecker
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.net.response.AppVersionInfo
import com.solvotec.home.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppForceUpdateActivity : BaseActivity<AppForceUpdatePresenter>(), AppForceUpdateContract.View2 {
    private val logTag = "AppForceUpdateDialog"
    private val binding: UpdateHintBinding by lazy(LazyThreadSafetyMode.NONE) { UpdateHintBinding.inflate(layoutInflater) }

    /**
     * Filled by router injection. When it stays null, tapping update only logs the click.
     */
    @field:Autowired
    var appVersionInfo: AppVersionInfo? = null

    /**
     * The ApkInfo handler writes this on the main thread, and the update click reads it on the
     * same thread.
     */
    var isDownloaded = false

    override fun createPresenter() = AppForceUpdatePresenter()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleApkDownloadSuccessEvent(event: ApkInfo) {
        isDownloaded = true
        // A null path still marks the download as done and leaves apkPath empty.
        apkPath = event.apkPath ?: ""
        binding.tvUpdate.text = app.log.getString(2131887002)
    }

    override fun init() {
        addClick(binding.tvUpdate, binding.tvConnectYeetalk)
        // The safe call skips null entries, and this instance is kept.
        ActivityUtils.getActivityList2().forEach {
            if (it !is AppForceUpdateActivity) {
                it?.finish()
            }
        }
        // If no RoomHelperService is registered, the getService result is null and closeRoom is
        // not called.
        RouterHelper.getService(RoomHelperService::class.java)?.closeRoom(true)
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tv_update -> {
                LogHelper.instance.logInfo(logTag, "click update, mIsDownloaded:${isDownloaded}")
                appVersionInfo?.let { versionInfo ->
                    if (!versionInfo.canIgnore()) {
                        binding.tvUpdate.text = app.log.getString(2131886267)
                    }
                    if (isDownloaded) {
                        RouterHelper.getService(AppVersionChecker::class.java)?.downloadApk(apkPath)
                    } else {
                        RouterHelper.getService(AppVersionChecker::class.java)?.showVersionInfo(versionInfo, isDownloaded)
                    }
                }
            }
            R.id.tv_connect_yeetalk -> {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", SpHelper.getCustomerServiceEmail(), null)))
            }
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            transition = EdgeToEdgeConfig.createWithInsets()
            clickable = true
            errorEnabled = false
            loadingEnabled = false
        }
    }

    private var apkPath: String = ""
}
