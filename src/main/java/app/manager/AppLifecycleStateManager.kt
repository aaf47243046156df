/*
 * Tracks whether the app is in the foreground or background, using two sources.
 * ProcessLifecycleOwner events are the process model, and Utils app status callbacks are the
 * activity model. Both call updateAppProgressStates, which sets AppMemoryCache.enabled only for
 * the source chosen by a stored flag. Only activity-model events set AppMemoryCache.paused and
 * notify registered AppProgressCallbacks. init registers all listeners and must run before any
 * state is tracked. Configuration changes and memory callbacks are only logged.
 */
package app.manager

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.api.AppMemoryCache
import app.helper.SpHelper
import app.log.LogHelper
import app.util2.AppInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.Utils

object AppLifecycleStateManager {

    private const val TAG = "AppLifecycleStateManager"

    /**
     * Callbacks are only appended. They are notified only for activity-model events, never for
     * process lifecycle events.
     */
    private val callbacks = arrayListOf<AppProgressCallback>()

    fun addCallback(callback: AppProgressCallback) {
        callbacks.add(callback)
    }

    fun init(application: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        AppInfo.registerAppStatusChangedListener(AppStatusListener())
        application.registerComponentCallbacks(ConfigChangeCallbacks())
    }

    private val lifecycleObserver = LifecycleEventObserver { _,
                                                             event: Lifecycle.Event ->
        LogHelper.i(TAG, "App Progress change event : ${event.name}")
        // 不处理 ON_ANY 事件
        if (event == Lifecycle.Event.ON_ANY) {
            return@LifecycleEventObserver
        }
        // Every process event except ON_RESUME counts as background. ON_START gives background
        // true, and ON_RESUME gives false.
        val activityModel = false
        val background = event != Lifecycle.Event.ON_RESUME
        updateAppProgressStates(activityModel, background)
    }

    private fun updateAppProgressStates(activityModel: Boolean, background: Boolean, activity: Activity? = null) {

        // The stored flag chooses which source may set AppMemoryCache.enabled. It is set to the
        // background value, so true means background.
        val progressStateUseActivityModel = SpHelper.isProgressStateUseActivityModel()
        LogHelper.i(TAG, "updateAppProgressStates progressStateUseActivityModel:$progressStateUseActivityModel activityModel: $activityModel background: $background")

        // 仅当事件来源与配置的判定模式一致时才更新进程状态
        if (progressStateUseActivityModel && activityModel) {
            AppMemoryCache.enabled = background
        } else if (!progressStateUseActivityModel && !activityModel) {
            AppMemoryCache.enabled = background
        }

        // paused and the callbacks follow only the activity model, whatever the stored flag says.
        if (activityModel) {
            AppMemoryCache.paused = background
            callbacks.forEach {
                it.onAppProgressChanged(background, activity)
            }
        }

        // The label says AppPaused, but the value logged is AppMemoryCache.enabled.
        LogHelper.i(TAG, "updateAppProgressStates AppPaused: ${AppMemoryCache.enabled}")
    }

    class AppStatusListener : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity) {
            LogHelper.i(TAG, "OnAppStatusChangedListener onForeground")
            // Only the foreground path passes the activity to the callbacks.
            updateAppProgressStates(true, false, activity)
        }

        override fun onBackground(activity: Activity) {
            LogHelper.i(TAG, "OnAppStatusChangedListener onBackground")
            // The background path passes no activity, so callbacks receive null here.
            updateAppProgressStates(true, true)
        }
    }

    /**
     * Held in the object, so the comparison always uses the most recent configuration delivered to
     * any ConfigChangeCallbacks instance.
     */
    private var lastConfiguration: Configuration? = null

    class ConfigChangeCallbacks : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // The value is null on the first change, when no earlier configuration is held.
            // Otherwise it is the ordering result of Configuration.compareTo, which is only
            // logged.
            val changeSource = try {
                lastConfiguration?.let {
                    newConfig.compareTo(it)
                }
            } catch (e: Exception) {
                LogHelper.e(TAG, "onConfigurationChanged changeSource diff error ${e.message}")
            }
            LogHelper.i(TAG, "onConfigurationChanged  $changeSource")
            // The configuration is saved after the comparison, so the next change is compared with
            // this one.
            lastConfiguration = newConfig
        }

        @Deprecated("Deprecated in Java")
        override fun onLowMemory() {
            LogHelper.i(TAG, "onLowMemory")
        }

        /**
         * The trim level is only logged. No cache is released here.
         */
        override fun onTrimMemory(level: Int) {
            LogHelper.i(TAG, "onTrimMemory level $level")
        }
    }
}
