/*
 * Keeps the third-party ad config as a parsed object in memory and as a string through SpHelper,
 * together with a save time used for a two-hour expiry check. Config arrives from storage in
 * initConfig, from the AppConfig refresh listener, or is cleared. Each non-empty update calls
 * OuterAdClientManager.warmUp. getConfig is the read gate: it returns the config only for a user
 * who has agreed to the terms, is logged in and is registered, and only when the config is
 * available and its type matches the build channel.
 */
package ad

import app.helper.SpHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.manager.AppConfigRefreshManager
import app.model.AppConfigItem
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.dao.resp.ThirdPlatformAdConfig
import com.solvotec.commonbase.utils.UserInfoManager
import java.util.UUID
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

/**
 * 外部广告配置管理器
 *
 * - 使用 @Volatile 修饰 memoryConfig 与 configLastUpdateTime, 确保多线程可见性
 */
object OuterAdConfigManager {
    private const val TAG = "OuterAdConfigManager"

    // 内存配置: @Volatile 确保多线程可见性,避免每次读取SP
    @Volatile
    private var memoryConfig: ThirdPlatformAdConfig? = null

    // 配置过期时间 2 小时
    private val configExpireTime = 2.hours

    /**
     * Runs on first access to this object, so the refresh listener is registered once and only
     * after something touches the manager.
     */
    init {
        // 监听服务器AppConfig刷新,更新外部广告配置
        AppConfigRefreshManager.addRefreshListener { appConfigItems ->
            updateOuterAdConfigByAppConfigRefreshManager(appConfigItems)
        }
    }

    /**
     * 0 means nothing saved. Only updateLocalConfig sets it, so after initConfig it stays 0 and
     * checkAdConfigExpire sees a duration far above two hours.
     */
    @Volatile
    private var configLastUpdateTime: Long = 0L

    fun checkAdConfigExpire() {
        val currentTime = System.currentTimeMillis()
        val duration = currentTime - configLastUpdateTime
        AppLogger.info(TAG, "checkAdConfigExpire: currentTime = [$currentTime] , configLastUpdateTime = [$configLastUpdateTime] , duration = [$duration] , configExpireTime = [$configExpireTime]")
        // Saved at 1_000_000 and checked at 8_300_000 gives 7_300_000 ms, which exceeds 7_200_000
        // ms and marks a refresh.
        if (duration.milliseconds > configExpireTime) {
            // 标记配置需要被刷新
            AppConfigRefreshManager.markRefreshNeeded()
        }
    }

    /**
     * 判断用户信息是否完整
     * - LACK_BASIC_INFO 与 LACK_LANG_INFO 视为不完整
     */
    fun isUserInfoComplete(): Boolean {
        // Every other completion state counts as complete.
        return when (UserInfoManager.getInfoCompletion()) {
            UserInfoManager.InfoCompletion.LACK_BASIC_INFO,
            UserInfoManager.InfoCompletion.LACK_LANG_INFO -> false
            else -> true
        }
    }

    fun clearConfig() {
        AppLogger.info(TAG, "clearConfig: ")
        // An empty string clears storage, resets the save time to 0, sets memory to null and skips
        // warmUp.
        updateConfig("")
    }

    /**
     * The default argument goes through getConfig, so a gated-out config gives "". This name is
     * also sent in the init events.
     */
    fun getChannelName(type: Int? = getConfig()?.getTypeValue()): String {
        return when (type) {
            1 -> "GroMore"
            2 -> "ADMob"
            else -> ""
        }
    }

    fun getConfigType(): Int? {
        return getConfig()?.getTypeValue()
    }

    /**
     * A new id for each splash load, sent with its reports.
     */
    fun generateRequestId(): String = UUID.randomUUID().toString()

    /**
     * 获取配置
     */
    fun getConfig(): ThirdPlatformAdConfig? {
        // Reads the volatile field once, so every check below sees the same snapshot even if
        // another thread updates it.
        val adConfig = memoryConfig

        // The user-state checks run first. Any failing check returns null and logs its own reason.
        if (!SpHelper.getAgreedUseTerm()) {
            AppLogger.info(TAG, "getConfig: not agree user term")
            return null
        }
        if (!UserInfoManager.hasAccessToken()) {
            AppLogger.info(TAG, "getConfig: not login")
            return null
        }
        if (!isUserInfoComplete()) {
            AppLogger.info(TAG, "getConfig: not finish register")
            return null
        }
        if (adConfig == null) {
            AppLogger.info(TAG, "getConfig: ad config is null")
            return null
        }
        if (!adConfig.isAvailableValue()) {
            AppLogger.info(TAG, "getConfig: ad config is not available")
            return null
        }
        // Google 版只支持 ADMob (type=2); 非 Google 版只支持 GroMore (type=1).
        if (isGoogle() && adConfig.getTypeValue() != 2) {
            AppLogger.info(TAG, "getConfig: google channel not support ad sdk: ${adConfig.getTypeValue()}")
            return null
        }
        if (!isGoogle() && adConfig.getTypeValue() != 1) {
            AppLogger.info(TAG, "getConfig: non-google channel not support ad sdk: ${adConfig.getTypeValue()}")
            return null
        }
        // 有效,直接返回
        return adConfig
    }

    /**
     * Loads the stored string into memory without rewriting storage or the save time.
     */
    fun initConfig() {
        AppLogger.info(TAG, "initConfig")
        val configStr = SpHelper.getThirdPlatformAdConfig()
        if (configStr.isEmpty()) {
            AppLogger.info(TAG, "initConfig : config is empty")
            return
        } else {
            updateMemoryConfig(configStr)
            // 触发一次预热
            OuterAdClientManager.warmUp()
        }
    }

    /**
     * 更新配置
     **/
    fun updateConfig(configStr: String) {
        AppLogger.info(TAG, "updateConfig configStr:$configStr ")
        // 同步更新本地与内存配置
        updateLocalConfig(configStr)
        // Memory is updated after storage. warmUp goes through getConfig again, so a config
        // blocked by user state starts nothing.
        updateMemoryConfig(configStr)
        if (configStr.isEmpty()) return
        // 预热初始化
        OuterAdClientManager.warmUp()
    }

    /**
     * 更新本地缓存配置
     */
    private fun updateLocalConfig(configStr: String) {
        AppLogger.info(TAG, "updateLocalConfig configStr:$configStr")
        // 更新SP存储内容
        SpHelper.setThirdPlatformAdConfig(configStr)
        // 标记更新时间
        configLastUpdateTime = if (configStr.isEmpty()) 0L else System.currentTimeMillis()
    }

    /**
     * 更新内存中的配置
     */
    private fun updateMemoryConfig(configStr: String?) {
        AppLogger.info(TAG, "updateMemoryConfig configStr:$configStr")
        // A null or empty string gives null. Anything else is parsed with JsonHelper.
        memoryConfig = if (configStr.isNullOrEmpty()) {
            null
        } else {
            JsonHelper.fromJson<ThirdPlatformAdConfig>(configStr, ThirdPlatformAdConfig::class.java)
        }
    }

    /**
     * 根据 AppConfig 刷新结果更新外部广告配置
     */
    private fun updateOuterAdConfigByAppConfigRefreshManager(appConfigItems: List<AppConfigItem>) {
        AppLogger.info(TAG, "updateOuterAdConfigByAppConfigRefreshManager: ")
        // 取出外部广告配置项
        val refreshConfigValue = appConfigItems.find { it.key == "third_party_ad_config" }?.value?.let {
            JsonHelper.toJson(it)
        } ?: ""
        // 配置更新
        if (refreshConfigValue.isEmpty()) {
            AppLogger.info(TAG, "updateOuterAdConfigByAppConfigRefreshManager : refresh config value is null")
        }
        // Also runs when the value is empty, so a refresh without the key clears the config just
        // as clearConfig does.
        updateConfig(refreshConfigValue)
    }
}
