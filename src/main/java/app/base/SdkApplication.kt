/*
 * Initializes the shared SDK module in onCreate, one step after another: key-value storage, a
 * SharedPreferences hook, logging, screen adaptation, routing, page state views, monitoring and
 * exit and network diagnostics. Some steps read values set by earlier ones, so the order matters.
 */
package app.base

import app.helper.SpHelper
import app.helper.ClientNetDiagnosisHelper
import app.helper.LoadingDialogHelper
import app.helper.PathHelper
import app.helper.UmHelper
import app.log.GLogUtils
import app.log.KvStore
import app.log.LogAdapter2
import app.log.LogHelper
import app.log.LoggerBridge
import app.log.SvgaUtils
import app.log.ToastHelper
import app.manager.AppExitDiagnosisManager
import app.manager.AppLifecycleStateManager
import app.queuedwork.QueuedWorkPatcher
import app.ui.overlay.LottieOverlayView
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import app.anim.AnimLogger
import app.router.Router
import com.getkeepsafe.relinker.ReLinker
import com.kingja.loadsir.core.LoadSir
import com.solvotec.yeetalk.core.YeetalkCore
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.AutoSizeLog

/**
 * SDK 公共模块的初始化入口
 */
class SdkApplication : AppModule() {
    /**
     * LogAdapter uses appTag when no tag is given, and MmkvLogHandler tags all of MMKV's logs with
     * mmkvTag.
     */
    companion object {
        const val appTag = "CommonSdkApplication"
        const val mmkvTag = "MMKVTAG"

        /**
         * Used as MMKV's native library loader. ReLinker loads libName for the application and
         * writes its progress messages to LogHelper under appTag.
         */
        private fun initSoLibrary(sdkApp:SdkApplication,libName: String?){
            LogHelper.i(appTag, "initSp libName:$libName")
            val relinker = ReLinker.log { message ->
                LogHelper.i(
                    appTag,
                    "initSp ReLinker  message:$message"
                )
            }
            relinker.loadLibrary(sdkApp.application, libName)
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Runs first in onCreate, ahead of the SpHelper config check below.
        initMmkv()

        // 初始化 SharedPreferences QueuedWork hook
        if (SpHelper.isSpQueuedWorkHookDisabled()) {
            // When the client config turns the hook off, only this warning is logged.
            LogHelper.w("CommonSdkApplication", "SharedPreferences QueuedWork hook disabled by client config")
        } else {
            QueuedWorkPatcher.installHook(BaseApplication.getInstance())
        }

        // 初始化 YeetalkCore
        YeetalkCore.init(mApplication, true)

        initUtilcode()
        PathHelper.initPath()
        // The directory is read from PathHelper.gLogDir after initPath has run.
        GLogUtils.init(mApplication,PathHelper.gLogDir,false)
        LogHelper.i(appTag, "Start init ${appTag}")

        initAutoSize()
        // Router debug mode stays off, and its log lines go to LogHelper at info level.
        Router.setDebug(false)
        Router.setLogger { tag: String, msg: String ->
            LogHelper.i(
                tag, msg
            )
        }

        AppLifecycleStateManager.init(mApplication)
        initTracking()
        UmHelper.initSdk()
        SvgaUtils.init()
        // LoadingDialog 生命周期回调注册
        LoadingDialogHelper.registerCallbacks()
        initMonitoring()

        // Looks up the app's past exit reasons once at startup.
        AppExitDiagnosisManager.queryAppHistoryExitReason(mApplication)
        ToastHelper.init(BaseApplication.getInstance())

        ClientNetDiagnosisHelper.scheduleInit()

        LogHelper.i(appTag, "End init ${appTag}")
    }

    private fun initTracking() {
        // Registers three page state callbacks with LoadSir and makes the themed Lottie background
        // the default one.
        LoadSir.beginBuilder()
            .addCallback(ThemedTextBackgroundView())
            .addCallback(LottieOverlayView())
            .addCallback(ThemedLottieBackgroundView())
            .setDefaultCallback(ThemedLottieBackgroundView::class.java)
            .commit()


    }

    private fun initMmkv() {
        // MMKV files live under PathHelper.palDir. Its native logs go to MmkvLogHandler at info
        // level.
        MMKV.initialize(application,
            PathHelper.palDir,
            { initSoLibrary(this,it) },
            MMKVLogLevel.LevelInfo, MmkvLogHandler())
        // Called only after MMKV.initialize has returned.
        KvStore.init()
    }

    private fun initUtilcode() {
        // Utilcode's log calls reach LogHelper through LogAdapter.
        UtilcodeInit.init(mApplication, LogAdapter())
    }

    private fun initMonitoring() {
        AnimLogger.init(
            false,
            LoggerBridge(),
            LogAdapter2())

    }

    /**
     * Layouts scale from a 375 by 812 dp design, based on width. For example, a 360 dp wide screen
     * scales sizes by 360/375 = 0.96.
     */
    private fun initAutoSize() {

        // AutoSize's own log calls are sent to LogHelper through AutoSizeLogAdapter.
        AutoSizeLog.setLogCallback(AutoSizeLogAdapter())
        AutoSizeConfig.getInstance() // 设计图宽高（dp）
            .setDesignWidthInDp(375)
            .setDesignHeightInDp(812)
            .setBaseOnWidth(true)
            .setLog(false)
            // Activity resumed 时是否重新适配
            .setNeedAdaptOnActivityResumed(SpHelper.isAdaptAutoSizeOnActivityResumed())
        // 配置完成，进行初始化检查
        AutoSize.checkAndInit(mApplication)
    }


}
