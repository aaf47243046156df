/*
 * Fetches the remote app config on demand and passes it on. markRefreshNeeded sets a pending flag,
 * and checkRefresh starts a fetch only while that flag is set. fetchAppConfig keeps one coroutine
 * in fetchJob so only one fetch runs at a time. On success, dispatchConfig stores the
 * vip_privilege entry through SpHelper, calls every registered listener on the main dispatcher,
 * and only then clears the flag, so a failed fetch leaves it set for the next checkRefresh.
 */
package app.manager

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.SpHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.model.AppConfigItem
import app.model.PrivilegeItem
import app.model.VipPrivilegeInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import netdata.NetData

/**
 * 远程配置动态加载
 */
object AppConfigRefreshManager {

    private const val TAG = "AppConfigRefreshManager"

    /**
     * Listeners are only ever appended, never removed. Each one receives the full item list on
     * every successful dispatch.
     */
    private val refreshListeners = arrayListOf<(List<AppConfigItem>) -> Unit>()

    fun addRefreshListener(refreshListener: (List<AppConfigItem>) -> Unit) {
        LogHelper.i(TAG, "addRefreshListener: ")
        refreshListeners.add(refreshListener)
    }

    /**
     * Only markRefreshNeeded sets this to true, and only the end of dispatchConfig resets it. A
     * failed fetch therefore leaves it true.
     */
    private var refreshPending = false

    fun checkRefresh() {
        if (!refreshPending) {
            LogHelper.i(TAG, "checkRefresh: no need to refresh app config")
            return
        }
        LogHelper.i(TAG, "checkRefresh: ")
        fetchAppConfig()
    }

    private var fetchJob: Job? = null

    /**
     * 开始同步配置参数
     */
    private fun fetchAppConfig() {
        // A null or finished job lets a new fetch start, while a running one makes later calls
        // return at once.
        if (fetchJob?.isActive == true) {
            LogHelper.i(TAG, "fetchAppConfig: is refreshing")
            return
        }
        LogHelper.i(TAG, "fetchAppConfig: ")
        fetchJob = AppScopeHelper.launch {
            val result = NetData.Config2.getAppConfig()
            // A failure only logs. Any other result goes on to the cast to Success below.
            if (result is ApiResult.Failure) {
                LogHelper.i(TAG, "fetchAppConfig : refresh config failure msg = ${result.exception.message}")
                return@launch
            }
            (result as ApiResult.Success).data.let { appConfig ->
                val configItems = appConfig.list
                dispatchConfig(configItems)
            }
        }
    }

    private suspend fun dispatchConfig(configItems: List<AppConfigItem>) {
        val configListenerCount = refreshListeners.size
        LogHelper.i(TAG, "dispatchConfig: configListenerCount = $configListenerCount")

        // The privilege config is written before the listeners run, so a listener that reads it
        // from SpHelper sees the new value.
        updateVipPrivilegeConfig(configItems)


        withContext(AppScopeHelper.mainDispatcher) {
            refreshListeners.forEach {
                it.invoke(configItems)
            }
        }
        // The flag is cleared after the listeners return, so a listener that throws on the main
        // dispatcher leaves it set.
        refreshPending = false
    }

    /**
     * 动态配置
     */
    private fun updateVipPrivilegeConfig(configItems: List<AppConfigItem>) {
        LogHelper.i(TAG, "updateVipPrivilegeConfig: ")
        val privilege = configItems.firstOrNull {
            it.key == "vip_privilege"
        }
        // A missing vip_privilege entry, or a value that is not a list, returns before anything is
        // written, and the stored value stays as it was.
        val privilegeList = privilege?.value as? List<*>
        if (privilegeList !is List<*>) {
            return
        }
        val privileges = arrayListOf<PrivilegeItem>()
        val privilegeInfo = VipPrivilegeInfo(privileges)
        // Each map element is round-tripped through JSON into a PrivilegeItem. Non-map elements
        // and nulls from parsing are skipped, so [map, "x", map] gives at most two items.
        privilegeList.forEach { item ->
            if (item is Map<*, *>) {
                val attPrivilegeItem = JsonHelper.fromJson(JsonHelper.toJson(item), PrivilegeItem::class.java)
                attPrivilegeItem?.let {
                    privileges.add(it)
                }
            }
        }
        // The result is written even when no element parsed, so an empty list replaces the
        // previous value.
        SpHelper.setVipPrivilege(JsonHelper.toJson(privilegeInfo))
    }

    fun markRefreshNeeded() {
        LogHelper.i(TAG, "needRefreshAppConfig: ")
        refreshPending = true
    }
}
