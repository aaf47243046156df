/*
 * Manages one FlutterBoost engine for the process: routes in a fixed set become route options that
 * are either opened at once or passed to initFlutterBoost, which starts the engine and then opens
 * them. When setup reports the engine started, onEngineStarted wires the data and event channels,
 * registers the native platform views and the process lifecycle observer, and only then sets
 * engineReady. After containers close, scheduleDestroyCheck waits a stored delay and calls
 * destroyFlutter only if no container remains and no setup is running. FlutterRouteOpener is the
 * delegate that turns pushed Flutter routes into container Activity launches.
 */
package app.flutter

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.BaseApplication
import app.ext.isActivityReady
import app.flutter.views.LoveManorEntranceViewFactory
import app.flutter.views.LoveManorRingViewFactory
import app.flutter.views.Mp4AimViewFactory
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouteHandler
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.util2.ActivityUtils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.FlutterBoostSetupOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.solvotec.flutter_container.FlutterContainerActivity
import com.solvotec.flutter_container.FlutterTranslateContainerActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Engine state lives in three flags. isEngineEnabled() needs destroying and isInitializing false,
 * engineReady true and FlutterBoost.instance().engine non-null.
 */
object FlutterEngineManager {

    private    const val LOG_TAG = "FlutterHelper"

    /**
     * Set true only as the last step of onEngineStarted and reset in destroyFlutter's finally
     * block; it is public and writable from outside this object.
     */
    var engineReady = false          //引擎是否初始化完成, true:可用的引擎
    /**
     * Blocks a second initFlutterBoost and makes the delayed destroy check skip teardown; it is
     * true only around the setup call in initFlutterBoost and is cleared again by destroyFlutter.
     */
    var isInitializing = false          //引擎启动中
        private set
    /**
     * Raised for the whole of destroyFlutter and cleared in its finally block, so isEngineEnabled
     * answers false during teardown.
     */
    var destroying = false              // 引擎销毁中
    /**
     * Holds the pending delayed check; each new scheduleDestroyCheck cancels the previous one, so
     * only the latest delay can end in teardown.
     */
    private var destroyJob: Job? = null   //延时检测Job

    /**
     * Codes passed to EventReporter.reportFlutterPageAllCloseDestroy: 1 when the delayed check
     * tears the engine down, 2 when a container still exists after the delay.
     */
    private const val MODE_ENGINE_DESTROY = 1      //引擎销毁
    private const val MODE_ACTIVITY_DESTROY = 2    //FlutterActivity仍存在
    private const val NO_VALUE = -1

    //需要flutter处理的路由名集合
    private val flutterRouterSet = setOf(
        "/flutter/decorate_store",    //装扮商店
        "/flutter/homepage_visitors", //谁来看过我
        "/flutter/input_bind_email_account",    //绑定邮箱
        "/flutter/room_pk_plaza", //房间PK广场
        "/flutter/room_pk_plaza",
        "/flutter/gift_collection",    //礼物收集
        "/flutter/lottery",    //抽奖界面
        "/flutter/flutter_web_container", // 打开FLUTTER WEB页面
        "/flutter/love_manor_invite",
        "/flutter/love_manor_homepage",
        "/flutter/relation_decorate_store",		// 关系装饰商店
        "/flutter/love_manor_pet_detail",
        "/flutter/love_manor_other_pet_dialog", //他人宠物详情
        "/flutter/gift_collection_rank_v2",    //礼物榜2
        "/flutter/pet_breeding",    //养成明细
        "/flutter/personal_manor",    //我的领地
        "/flutter/room_pk_explanation",
        "/flutter/pet_brief_dialog",    //宠物简介弹框
        "/flutter/relation_symbol",
    )

    //flutter透明背景路由名
    private val transparentRouteSet = setOf(
        "/flutter/lottery",    //抽奖界面
        "/flutter/gift_collection",    //礼物收集
        "/flutter/room_pk_plaza",
        "/flutter/room_pk_explanation",
        "/flutter/love_manor_pet_detail",
        "/flutter/love_manor_other_pet_dialog", //他人宠物详情
        "/flutter/pet_breeding",    //养成
        "/flutter/pet_brief_dialog",    //宠物简介弹框
        "/flutter/relation_symbol",
    )

    /** 生命周期监听 */
    private val lifecycleObserverLazy = lazy {
        // Built on first access and then reused, so the instance removed in destroyFlutter and
        // registerLifecycleObserver is the same one that was added.
        createLifecycleObserver()
    }
    private val lifecycleObserver: LifecycleEventObserver by lifecycleObserverLazy

    /** 引擎建立后的处理 */
    private fun onEngineStarted(engine: FlutterEngine,) {
        LogHelper.logInfo(LOG_TAG, "Flutter engine start ${engine.h()}")
        // Both managers are bound to the new engine's binary messenger before any update is sent,
        // so the data and user updates below reach the freshly started Dart side.
        FlutterDataManager.setup(engine.dartExecutor.binaryMessenger)
        FlutterEventManager.setup(engine.dartExecutor.binaryMessenger)
        FlutterDataManager.sendDataUpdate()
        //同步用户信息
        FlutterDataManager.sendUserUpdate()
        // Registered here, once an engine exists, so background and foreground events have a
        // receiver; registerLifecycleObserver removes first, so repeated starts keep a single
        // registration.
        registerLifecycleObserver()//添加监听
        //注册MP4动画显示View
        engine.platformViewsController.registry.registerViewFactory("NativeMp4AnimView", Mp4AimViewFactory())
        //注册爱意值戒指显示View
        engine.platformViewsController.registry.registerViewFactory("NativeLoveManorRingView", LoveManorRingViewFactory())
        //注册宠物进场显示View
        engine.platformViewsController.registry.registerViewFactory("NativeLoveManorHomepageEntranceAnimView", LoveManorEntranceViewFactory())

        // Set last, so isEngineEnabled stays false until channels, observer and platform view
        // factories are all in place; a throw above leaves it false.
        engineReady = true
    }

    /** 创建生命周期监听器 */
    private fun createLifecycleObserver() = LifecycleEventObserver { _, event ->
        onAppLifecycleChanged(event);
    }

    /** App生命周期回调 */
    fun onAppLifecycleChanged(event: Lifecycle.Event) {
        LogHelper.logInfo(LOG_TAG, "App Progress change event : ${event.name}");
        //判断Flutter是否已经准备好
        if (FlutterBoost.instance().engine != null)
            // Events are forwarded only while FlutterBoost holds an engine, with false for
            // ON_START and true for ON_STOP; all other events are ignored.
            when (event) {
                Lifecycle.Event.ON_START -> FlutterBoost.instance().dispatchBackForegroundEvent(false)    //切回前台
                Lifecycle.Event.ON_STOP -> FlutterBoost.instance().dispatchBackForegroundEvent(true)      //后台
                else -> {}
            }
    }

    /** 检测是否需要销毁引擎 */
    fun scheduleDestroyCheck() {
        LogHelper.logInfo(LOG_TAG, "checkFlutterActivityDestroy")

        //判断FlutterActivity容器的数量
        var containerSize = FlutterContainerManager.instance().getContainerSize()
        // With two or more containers the check ends at once and any pending job is left running;
        // with 0 or 1 a new delayed check replaces the old one, and the count is read again after
        // the delay because it may have changed by then.
        if (containerSize > 1) {
            //不需要销毁引擎的条件：1个以上FlutterActivity
            LogHelper.logWarn(LOG_TAG, "checkFlutterActivityDestroy containerSize:${containerSize} > 1")
            return
        }
        //取消之前的延时任务
        destroyJob?.cancel(CancellationException("do new check"))
        //延迟释放
        destroyJob = AppScopeHelper.instance.launch {
            // Read from SpHelper on every check and taken as milliseconds, e.g. a stored 5000
            // waits five seconds before the container count is read again.
            val flutterUninstallDelayCheckTime = SpHelper.getFlutterUninstallDelayCheckTime()
            delay(flutterUninstallDelayCheckTime.toDuration(DurationUnit.MILLISECONDS))
            containerSize = FlutterContainerManager.instance().getContainerSize()
            // Order matters: an open container wins, then a running setup, and only with zero
            // containers and no setup is the engine destroyed.
            if (containerSize > 0) {
                //有FlutterActivity，不需要销毁Flutter引擎
                EventReporter.reportFlutterPageAllCloseDestroy(MODE_ACTIVITY_DESTROY)
            } else if (isInitializing) {
                //引擎初始化doing，等待引擎初始化完成
                LogHelper.logInfo(LOG_TAG, "checkFlutterActivityDestroy mEngineInitDoing")
            } else {
                //需要释放引擎
                destroyFlutter()
            }
        }
    }

    /** 销毁Flutter引擎*/
    fun destroyFlutter() {
        // All steps share one try, so a failure in tearDown or a release call is logged and skips
        // the later steps, while the finally block still resets the three flags and the job
        // reference so a fresh initFlutterBoost can run.
        try {
            destroying = true
            LogHelper.logInfo(LOG_TAG, "destroy ${Thread.currentThread().name}")
            FlutterBoost.instance().tearDown()
            FlutterDataManager.release()
            FlutterEventManager.release()
            // Stops background and foreground forwarding until onEngineStarted registers the
            // observer again.
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
            EventReporter.reportFlutterPageAllCloseDestroy(MODE_ENGINE_DESTROY)
        } catch (e: Exception) {
            LogHelper.logError(LOG_TAG, "destroy error ${e.message}")
        } finally {
            engineReady = false
            isInitializing = false
            destroying = false
            destroyJob = null
            LogHelper.logInfo(LOG_TAG, "destroy end")
        }
    }

    /** 初始化Flutter */
    fun initFlutterBoost(routeOption: FlutterBoostRouteOptions? = null) {
        LogHelper.logInfo(LOG_TAG, "initFlutterBoost")
        // Two early returns keep setup single: one while setup is underway, one once FlutterBoost
        // already has an engine; in both cases routeOption is dropped without being opened.
        if (isInitializing) {
            LogHelper.logWarn(LOG_TAG, "initFlutterBoost FlutterBoost is doing setup")
            return
        }
        if (FlutterBoost.instance().engine != null) {
            LogHelper.logWarn(LOG_TAG, " initFlutterBoost FlutterBoost is setup end")
            return
        }
        LogHelper.logInfo(LOG_TAG, "initFlutterBoost start")
        isInitializing = true

        val platform = FlutterRouteOpener()
        val listener = FlutterBoost.Callback { onEngineStarted(it) }
        val options = FlutterBoostSetupOptions.Builder()
            .shouldOverrideBackForegroundEvent(false)
            .isDebugLoggingEnabled(true)
            .build()
        // The delegate launches pages and the callback runs onEngineStarted with the new engine.
        FlutterBoost.instance().setup(BaseApplication.getInstance(), platform, listener, options)
        // Cleared right after setup returns; the route is then opened through FlutterBoost, which
        // hands it to FlutterRouteOpener.pushFlutterRoute, where it is accepted only if
        // isEngineEnabled is true by then.
        isInitializing = false
        routeOption?.let { FlutterBoost.instance().open(it) }
    }

    /** 初始化FlutterRouter */
    fun initFlutterRouter() {
        LogHelper.logInfo(LOG_TAG, "initFlutterRouter")
        // Only installs the handler; the engine is started later, from navigate, when a listed
        // route arrives while the engine is not enabled.
        RouterHelper.setRouterCallback(FlutterRouterHandler())
    }

    /** 注册App生命周期监听 */
    fun registerLifecycleObserver() {
        // Remove before add makes repeated calls leave a single registration of the same observer.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    /**检测Flutter引擎是否可用*/
    fun isEngineEnabled(): Boolean {
        // Each failing check logs its own reason, so the log shows which of the four conditions
        // blocked a route.
        if (destroying) {
            //引擎销毁中
            LogHelper.logWarn(LOG_TAG, "isEnginedEnable DestroyDoing")
            return false
        }
        if (isInitializing) {
            //引擎初始化中
            LogHelper.logWarn(LOG_TAG, "isEnginedEnable InitDoing")
            return false
        }
        if (!engineReady) {
            //引擎还未初始化完成
            LogHelper.logWarn(LOG_TAG, "isEnginedEnable not init completed")
            return false
        }
        if (FlutterBoost.instance().engine == null) {
            //请确保引擎可用
            LogHelper.logWarn(LOG_TAG, "isEnginedEnable engine is null")
            return false
        }
        return true
    }

    //flutter路由处理
    private class FlutterRouterHandler : RouteHandler {
        override fun navigate(context: Context?, router: String, params: Map<String, Any>?) {
            LogHelper.logInfo(LOG_TAG, "toFlutter $router")
            // Routes outside flutterRouterSet are logged and ignored, so a new Flutter page must
            // be added to that set before it can be opened.
            if (!flutterRouterSet.contains(router)) {
                LogHelper.logWarn(LOG_TAG, "toFlutter $router is not in flutterRouterSet")
                return
            }
            // Opaque is the inverse of isTransparentRoute: "/flutter/lottery" is in
            // transparentRouteSet and gets opaque false, while "/flutter/decorate_store" gets
            // opaque true; null params become an empty map.
            val routeOption = FlutterBoostRouteOptions.Builder()    //FlutterRoute参数
                .pageName(router)
                .arguments(params ?: HashMap())
                .requestCode(1111)
                .opaque(!isTransparentRoute(router))
                .build()
            // While destroying, FlutterBoost.instance().engine may still be non-null. initFlutterBoost
            // then returns early and this route is not opened.
            if (!isEngineEnabled()) {
                //引擎未创建好/创建中/正在销毁中，初始化Flutter并打开页面
                initFlutterBoost(routeOption)
            } else {
                //直接打开页面
                FlutterBoost.instance().open(routeOption)
            }
        }
    }

    /**
     * Passed to FlutterBoost.instance().setup as the platform in initFlutterBoost.
     */
    class FlutterRouteOpener : FlutterBoostDelegate {
        /** 开启Flutter页面 */
        override fun pushFlutterRoute(options: FlutterBoostRouteOptions?) {
            LogHelper.logInfo(LOG_TAG, "pushFlutterRoute pageName: ${options?.pageName()}")
            // A push while isEngineEnabled is false is dropped without a log and is not queued.
            if (!isEngineEnabled()) {
                //引擎未启动/正在启动的时候，不接受任何打开Flutter的指令
                return
            }
            //根据参数选择容器Activity
            val activityName = if (options!!.opaque()) FlutterContainerActivity::class.java else FlutterTranslateContainerActivity::class.java
            // Opaque routes use FlutterContainerActivity, others
            // FlutterTranslateContainerActivity; the chosen class is started from the current top
            // Activity, which must exist and pass isActivityReady.
            val activity = ActivityUtils.getTopActivity()
            if (activity != null && activity.isActivityReady()) {
                // The intent uses the cached engine and keeps it when the Activity closes, leaving
                // teardown to scheduleDestroyCheck; the page name and arguments travel as url and
                // urlParams.
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(activityName)
                    .destroyEngineWithActivity(false)
                    .uniqueId(options.uniqueId())
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent) // Background type: opaque or transparent
                    .url(options.pageName()) //页面名字
                    .urlParams(options.arguments())
                    .build(activity)
                activity.startActivity(intent)
                return
            }
            // Reached only when no ready top Activity exists, and the route is then lost.
            LogHelper.logWarn(LOG_TAG, "pushFlutterRoute: current activity is null or is not alive")
        }

        override fun pushNativeRoute(options: FlutterBoostRouteOptions?) {
        }

    }

    /**
     * Decides the value passed to opaque when building route options.
     */
    fun isTransparentRoute(path: String): Boolean {
        // True here leads navigate to build a non-opaque route, which pushFlutterRoute sends to
        // FlutterTranslateContainerActivity.
        return transparentRouteSet.contains(path)
    }
}
