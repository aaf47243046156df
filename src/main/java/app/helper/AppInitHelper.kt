/*
 * Runs the app's start-up loading: it fetches the block list, user aliases, first-charge status,
 * the top-up page address, an app config list, a client config list and room settings, and writes
 * the results into SpHelper and AppMemoryCache. Two one-shot entry points gate the work.
 * onLoggedIn needs agreed terms; it loads the top-up page address and starts time calibration.
 * onUserInfoReady also needs a non-empty identity; it then fetches app config, client config and
 * room config in that order in one coroutine. disableUserInfo clears only the second gate. Each
 * fetch returns early on an error result, and the client and app config fetches reset many
 * settings before applying the response.
 */
package app.helper

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.api.AppConfig
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.log.LogHelper
import app.model.UserAliasInfo
import app.model.UserAliasesData
import app.storage.UserAliasHelper
import app.util2.NetworkHelper
import android.telephony.TelephonyManager
import com.solvotec.commonbase.constant.isVpn
import com.solvotec.commonbase.constant.setVpn
import com.solvotec.commonbase.constant.simConfig
import app.common.flow.ApiResult as NetResult
import com.solvotec.commonbase.kt.isFailure
import com.solvotec.commonbase.kt.isSuccess
import com.solvotec.commonbase.kt.successData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.log.JsonHelper
import app.model.PrivilegeItem
import app.model.VipPrivilegeInfo
import app.model3.FamilyTabInfo
import android.graphics.Color
import android.os.SystemClock
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege
import com.solvotec.commonbase.entity.MysticLevelTimesInfo
import com.solvotec.commonbase.entity.MysticShowTimesInfo
import com.solvotec.commonbase.entity.RelationGuideClientConfig
import com.solvotec.commonbase.entity.RoomVisibilityConfigEntity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.utils.tryCatch
import net.NetData
import java.util.concurrent.atomic.AtomicLong

/**
 * App 初始化助手
 *
 * 负责应用启动阶段的各项初始化工作：
 *   - 全局后台配置拉取（app_config、client_config、房间配置）
 *   - 用户相关数据（黑名单、首充状态、备注名等）
 *
 * 对外暴露 3 个阶段触发入口：
 *   - [onLoggedIn]    同意用户协议后首次调用（仅一次）
 *   - [onUserInfoReady] 用户 identity 就绪后首次调用（仅一次）
 *   - [disableUserInfo] 重置标志位，支持重新触发 [onUserInfoReady]
 *
 * 各阶段执行：
 *   - [initAppConfig]    拉取 app_config 配置项并分发
 *   - [initClientConfig] 拉取 client_config 功能开关
 *   - [initRoomConfig]   初始化房间相关配置
 *   - [initBlackList]    初始化黑名单
 *   - [initChargeConfig] 初始化充值首充状态
 */
object AppInitHelper {

    /**
     * 初始化配置
     */
    fun CoroutineScope.initConfig() {
        // Each step is started as its own coroutine on the receiver scope, so the six steps run
        // concurrently with no order between them. The returned Deferred values are dropped, so
        // nothing here waits for them.
        this.async { InitAppConfigJob().run() }.start()
        this.async { InitRoomConfigJob().run() }.start()
        this.async { InitClientConfigJob().run() }.start()
        this.async { InitChargeConfigJob().run() }.start()
        this.async { InitLocalAliasMapJob().run() }.start()
        this.async {
            // Only this block catches its own failure: runCatching turns an exception from the
            // block list call into a logged error instead of letting it leave the coroutine.
            runCatching {
                NetData.User.callInitBlackList()
            }.onFailure {
                LogHelper.logError("AppInitHelper", "initBlackList error $it")
            }
        }.start()
    }

    /**
     * The network type is read once, at call time; nothing in this object listens for later
     * changes, so callers refresh it by calling again.
     */
    fun initNetType() {
        AppConfig.setRuntimeState(NetworkHelper.getNetworkType())
    }

    /**
     * Reconciles the locally stored aliases with the server list: local keys that are missing on
     * the server are removed, and every server alias is saved. For example, local {a: x, b: y} and
     * server {a: z, c: w} give result {a: z, c: w} and needRemove [b].
     */
    suspend fun initUserAlias() {
        val localAliasMap = UserAliasHelper.loadAliasMap()
        // 需要删除的别名
        val needRemove = arrayListOf<String>()
        // 最多请求四次，成功即停止
        val trySize = 4
        var apiResult: NetResult<UserAliasesData>? = null
        // Sends up to four back-to-back requests with no delay between them. The loop leaves
        // apiResult holding the first success or, if none succeeds, the last failure.
        for (i in 0 until trySize) {
            apiResult = NetData.User.getAliases()
            if (apiResult.isSuccess) {
                break
            }
        }
        // apiResult stays null only if the loop never runs. After four failures the local aliases
        // are left untouched.
        if (apiResult == null || apiResult.isFailure) {
            return
        }
        // A missing server list is treated as empty, which sends every local key to needRemove.
        val serverAliases = apiResult.data.data ?: listOf()
        // Keyed by identityValue; if the server repeats an identity, associateBy keeps the last
        // entry.
        val serverAliasMap = serverAliases.associateBy { it.identityValue }
        // 最终的处理结果
        val result = mutableMapOf<String, UserAliasInfo>()
        localAliasMap.forEach { (key, value) ->
            val userAlias = serverAliasMap[key]
            if (userAlias == null) {
                needRemove.add(key)
            } else {
                // Only changed aliases are written in this loop; unchanged ones are filled in from
                // the server map in the next loop.
                if (userAlias.aliasValue != value) {
                    result[key] = UserAliasInfo(key, userAlias.aliasValue)
                }
            }
        }

        // Adds every server entry not already in result, which covers both new keys and keys whose
        // alias was unchanged, so result ends up with one entry per server identity.
        serverAliasMap.forEach { (key, value) ->
            if (result[key] == null) {
                result[key] = value
            }
        }

        // Saving comes before removal. needRemove holds only keys absent from the server, so the
        // two calls never touch the same key.
        UserAliasHelper.saveAliases(result.values.toList())
        UserAliasHelper.removeAliases(needRemove)
    }

    suspend fun refreshH5ChargeUrl() {
        val result = NetData.WalletApi.getYeecoinTopupPage()
        // On a failed request the cached address is left as it was.
        if (result.isFailure) {
            return
        }
        val channelUrl = result.data.pageUrl
        // The page address is stored in AppMemoryCache.userId.
        AppMemoryCache.userId = channelUrl
    }

    fun refreshIsVpn() {
        // Any exception while querying connectivity counts as no VPN, so setVpn always receives a
        // value.
        setVpn(try {
            isUsingVpn()
        } catch (e: Exception) {
            LogHelper.logError(
                "AppInitHelper",
                "get isUsingVPN failure ${e.message}"
            )
            false
        })
        LogHelper.logInfo("AppInitHelper", "refreshIsVpn isVpn ${isVpn()}")
    }

    // Whether the active network runs through a VPN.
    private fun isUsingVpn(): Boolean {
        val cm = BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When no capabilities object comes back for the active network, the result is false.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
    /**
     * The MissingPermission lint check is suppressed for the TelephonyManager reads below.
     */
    @SuppressLint("MissingPermission")
    fun refreshSimConfig() {
        // Builds a two-entry list, with the SIM operator at index 0 and the current network
        // operator at index 1, and replaces simConfig with it in a single assignment.
        val tempSimConfig = arrayListOf<String>()
        val telManager =
            BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = telManager.simOperator
        tempSimConfig.add(simOperator)
        val networkOperator = telManager.networkOperator
        tempSimConfig.add(networkOperator)
        simConfig = tempSimConfig
        LogHelper.logInfo("AppInitHelper", "refreshSimConfig simConfig $simConfig")
    }


    private const val TAG = "AppInitHelper"

    /** 校准服务器时间的最小间隔（毫秒） */
    private const val CALIBRATE_DEBOUNCE_MS = 5000L

    /** 登录后初始化是否已执行（防止重复） */
    private var loginInitDone: Boolean = false

    /** 用户资料初始化是否已执行（防止重复） */
    private var userInfoInitDone: Boolean = false

    /** 下一次允许校准服务器时间的时刻（elapsedRealtime） */
    private val nextCalibrateTime = AtomicLong(0L)

    /**
     * 同意用户协议后首次调用，加载 App 数据并初始化网络状态。
     * 仅执行一次。
     */
    fun onLoggedIn() {
        // The terms check comes before the flag, so a call made before agreement leaves
        // loginInitDone false and a later call can still run.
        if (!SpHelper.getAgreedUseTerm()) return
        if (loginInitDone) return
        // The flag is set before the work starts, and nothing in this object clears it, so this
        // stage runs at most once for the life of the object.
        loginInitDone = true
        // loadAppData launches its own coroutine, so initNetworkState runs without waiting for the
        // top-up page request.
        loadAppData()
        initNetworkState()
    }

    /**
     * 用户资料拉取完成后首次调用，按 identity 校验后启动配置初始化。
     * 仅执行一次，调用前须已完成用户协议同意且 identity 非空。
     */
    fun onUserInfoReady() {
        if (!SpHelper.getAgreedUseTerm()) return
        if (userInfoInitDone) return
        // The identity is checked last, so an empty identity leaves the flag false and a call made
        // after the identity arrives can still proceed.
        if (UserInfoManager.getIdentity().isEmpty()) return
        userInfoInitDone = true
        // The three fetches run one after another in a single coroutine: client config starts only
        // after app config has returned, and room config only after client config. Each one
        // returns early on an error result, so a failed fetch does not stop the ones after it.
        ApiScopeUtils.launch {
            initAppConfig()
            initClientConfig()
            initRoomConfig()
        }
    }

    // The steps under the names that the jobs and the login page call them by.
    suspend fun callInitAppConfig() = initAppConfig()
    suspend fun callInitRoomConfig() = initRoomConfig()
    suspend fun callInitClientConfig() = initClientConfig()
    suspend fun callInitChargeConfig() = initChargeConfig()
    fun callReleaseCache() = releaseCache()
    /**
     * Kept private so the calibration job is reached only through calibrateServiceTime, which
     * applies the debounce.
     */
    private suspend fun calibrateServiceTimeJob() = CalibrateServiceTimeJob().run()
    private fun refreshIsVpnSuspend() = refreshIsVpn()
    private fun refreshSimConfigSuspend() = refreshSimConfig()
    /**
     * loadCommonConfig and loadInitConfig forward to loadLoginData and loadGoogleData, so the
     * terms and platform checks apply under these names too.
     */
    fun loadCommonConfig() = loadLoginData()
    fun loadInitConfig() = loadGoogleData()
    /**
     * These forward to the two one-shot stages, so the same guards and done flags apply under
     * these names.
     */
    fun loadConfig() = onLoggedIn()
    fun loadMsgNoticeConfig() = onUserInfoReady()
    fun resetUserInfoFlag() = disableUserInfo()
    /**
     * onLoginPageInit sets only the network type.
     */
    fun onLoginPageInit() = initNetType()

    /** 账号切换时重置，支持重新触发用户资料初始化 */
    fun disableUserInfo() {
        // Only the user-info gate is reset. The login gate and the calibration window stay as they
        // are, and the configs stored by the previous run remain until the next fetches overwrite
        // them.
        userInfoInitDone = false
    }
    
    /** App 配置拉取完成后的回调列表，用于分发配置项数据 */
    private val appInitCallbacks = mutableListOf<ConfigItemsCallback>()

    /**
     * 注册 App 配置回调
     * @param callback 配置回调
     */
    fun addAppInitCallback(callback: ConfigItemsCallback) {
        // Callbacks are kept for the life of this object and cannot be removed. Registering the
        // same callback twice makes it run twice after each successful app config fetch.
        appInitCallbacks.add(callback)
    }

    /** client_config 拉取完成后的回调列表 */
    private val completeListeners = mutableListOf<CompletionListener>()

    /**
     * 注册网络配置完成回调
     * @param callback 完成回调
     */
    fun addCompleteListener(callback: CompletionListener) {
        // Listeners run only at the end of a client config fetch that did not return an error; a
        // failed fetch calls none of them. There is no removal, so each registration lasts for the
        // life of the object.
        completeListeners.add(callback)
    }

    /**
     * 加载 App 数据
     */
    fun loadAppData() {
        // Fire-and-forget: the caller gets no signal when the page address has been stored.
        ApiScopeUtils.launch {
            startDomainTracking()
        }
    }

    // The app data loaded once the terms are agreed: the coin top-up page's address.
    private suspend fun startDomainTracking() = refreshH5ChargeUrl()

    /**
     * 初始化网络状态（使用服务器时间偏移量校正）
     */
    fun initNetworkState() {
        // The stored offset is applied first so time formatting is corrected at once, before the
        // asynchronous calibration below runs.
        TimeFormatHelper.setTimeOffset(SpHelper.getServerTimeSpan())
        calibrateServiceTime()
    }

    /**
     * 释放缓存（初始化用户别名）
     */
    private fun releaseCache() {
        // Loads the local alias map through UserAliasHelper; the same step is reachable as
        // callReleaseCache and loadNoticeData.
        UserAliasHelper.initLocalAliasMap()
    }

    /**
     * 初始化用户备注名
     */
    fun loadNoticeData() {
        // Runs the alias-map load in a coroutine from ApiScopeUtils, so the caller does not wait
        // for it.
        ApiScopeUtils.launch {
            releaseCache()
        }
    }

    /**
     * 本地无黑名单缓存时拉取黑名单
     */
    fun loadBlackList() {
        // A non-empty cache means no request is made; only an empty cache triggers a fetch.
        if (BlackListHelper.getBlackListCache().isNotEmpty()) {
            return
        }
        ApiScopeUtils.launch {
            initBlackList()
        }
    }

    /**
     * 加载用户数据（刷新首充状态）
     */
    fun loadUserData() {
        // Without an identity, the first-charge request is not sent.
        if (UserInfoManager.getIdentity().isEmpty()) {
            return
        }
        ApiScopeUtils.launch {
            initChargeConfig()
        }
    }

    /**
     * 加载登录相关数据
     */
    fun loadLoginData() {
        // Before the terms are agreed, the VPN state is not refreshed, so isVpn keeps whatever
        // value it already held.
        if (SpHelper.getAgreedUseTerm().not()) {
            return
        }
        ApiScopeUtils.launch {
            refreshIsVpnSuspend()
        }
    }

    /**
     * 加载 Google 特有数据
     */
    fun loadGoogleData() {
        // On other builds, simConfig is not filled in by this call.
        if (isGoogle().not()) {
            return
        }
        ApiScopeUtils.launch {
            refreshSimConfigSuspend()
        }
    }

    /**
     * 校准 SERVICE 时间，两次校准之间至少间隔 [CALIBRATE_DEBOUNCE_MS]
     */
    fun calibrateServiceTime() {
        val now = SystemClock.elapsedRealtime()
        val next = nextCalibrateTime.get()
        // compareAndSet lets only one of several concurrent callers claim a window. Example: with
        // next at 0, a call at 10000 ms sets next to 15000 and launches; a call at 12000 is
        // skipped and logged; a call at 15000 or later runs again. The window is claimed before
        // the job runs, so even a failed calibration blocks further runs for 5000 ms.
        if (now >= next && nextCalibrateTime.compareAndSet(next, now + CALIBRATE_DEBOUNCE_MS)) {
            ApiScopeUtils.launch {
                calibrateServiceTimeJob()
            }
            return
        }
        LogHelper.logWarn(TAG, "calibrateServiceTime skip by debounce")
    }

    /**
     * 初始化黑名单
     */
    private suspend fun initBlackList() {
        // init() runs before the request, so it happens even when the fetch then fails.
        BlackListHelper.init()
        val result = NetData.getBlackList()
        // On an error result the stored list is not replaced.
        if (result is NetResult.Error) return
        BlackListHelper.setBlackList(result.data.list)
    }

    /**
     * 初始化充值首充状态
     */
    private suspend fun initChargeConfig() {
        // The request is skipped once the user has charged both coins and VIP.
        if (SpHelper.isChargedYeeCoin() && SpHelper.isChargedVip()) return
        // Example: coins charged true and VIP charged false still sends the request, and both
        // flags are then rewritten from the response.
        val result = NetData.Charge.getFirstChargeRecord()
        if (result is NetResult.Error) return
        // The response reports what is not yet charged, so each value is inverted before it is
        // stored: yeeCoinNotCharge false is stored as charged true.
        SpHelper.setChargedYeeCoin(!result.data.yeeCoinNotCharge)
        SpHelper.setChargedVip(!result.data.vipNotCharge)
    }

    /**
     * 应用初始化：拉取 client_config 并缓存功能开关
     */
    private suspend fun initClientConfig() {
        // The server receives these keys as one comma-separated string, and only listed keys are
        // requested. A new switch therefore needs an entry here and a branch in the when below.
        val configList = listOf(
            "VipPayMethod",
            "YeeCoinPayMethod",
            "ForbidRoomVideoChannels",
            "NetCostCollectUsers",
            "H5TransferUrl",
            "RoomInfoRefreshCheckTime",
            "SvgaMemoryPromote",
            "CustomerServiceEmail",
            "BuglyProCrashSwitch",
            "BuglyProPerformanceOpenedSwitch",
            "BuglyProCrashWhitelist",
            "BuglyProPerformanceWhitelist",
            "SendMsgTranslateGuideUrl",
            "BuglyProSwitch",
            "FlutterSetupOnAppStart",
            "BulgyCatchANRTrace",
            "RoomCleanInErrorDestroy",
            "RoomMiniGameStartDelayDuration",
            "CleanNetConnectionPoolInLaunch",
            "ProgressStateUseActivityModel",
            "RoomRvMsgMaxCacheCount",
            "ServiceStartNotSticky",
            "SpQueuedWorkHookDisabled",
            "WebHandleBackGestureSupport",
            "PicLoadFailureCheckThreshold",
            "ClientNetDiagnosis",
            "PicLoadFailureRecordRuntimeErr",
            "TimMsgAddDefaultCloudCustomData",
            "GlideOKHttpLog",
            "GlideOKHttpCustomDNS",
            "GlideOKHttpCustomDNSIpv4",
            "PicForceUseHttps",
            "AndroidDNSQuery",
            "JAVADNSQuery",
            "UseCustomDNSParseFirst",
            "AgoraAudioProfileDefault",
            "AgoraAudioScenarioDefault",
            "UseWebpAnimForceStatic",
            "SupportForceStaticWebpFunc",
            "FlutterAutoUninstall",
            "AdMemoryCacheValidDuration",
            "BuglyNativeCrashMonitor",
            "AppLangAdapterV1",
            "AppLangBelow33AdapterMode",
            "EventReportMiniCount",
            "EventReportInterval",
            "PrinoLiaFixAutoSize",
            "AdaptAutoSizeOnActivityResumed",
            "FlutterUninstallDelayCheckTime",
            "AgoraVideoStandaloneApi",
            "CheckBeforeCallJsFunction",
            "UseCustomEmojiSpan",
            "ChatCallTypeLegacyDialog",
            "WebRedirectInterceptEnabled",
            "RoomNoticeExpireTime",
            "MatchNoticeExpireTime",
            "H5MonitorStartDelaySeconds",
            "SaveH5HtmlInLog",
            "H5MonitorWhitelist",
            "PhotoPickerEnabled",
            "AdmobSdkReadyNotInitSuccess",
            "AdMobUmpGPPDefaultValue",
            "MainlandSplashPageTimeoutSeconds",
            "AbroadSplashPageTimeoutSeconds",
            "SplashTimeoutCancelOnShow",
        )
        // Seeded with the first key, then each later key is appended after a comma, giving
        // "VipPayMethod,YeeCoinPayMethod,..." with no trailing comma.
        val configKey = StringBuilder(configList[0])
        configList.forEachIndexed { index, key ->
            if (index != 0) {
                configKey.append(",")
                configKey.append(key)
            }
        }
        val result = NetData.Config2.getClientConfig(configKey.toString())
        // On an error result none of the resets below happen, so the values from the last
        // successful fetch stay in force.
        if (result is NetResult.Error) return
        val clientConfig = result.data

        // 动态控制部分
        SpHelper.setForbidRoomVideoChannels(
            null
        )
        SpHelper.enablePhotoPicker(false)
        SpHelper.setSvgaMemoryPromote(false)
        SpHelper.setBuglyProCrashReportSwitchList("")
        SpHelper.setBuglyProCrashSwitchWhitelist("")
        SpHelper.setBuglyProPerformanceWhitelist("")
        SpHelper.setBuglyProSwitch(false)
        SpHelper.setFlutterSetUpOnAppStart(false)
        SpHelper.setBuglyCatchAnrTrace(false)
        SpHelper.setRoomCleanInErrorDestroy(false)
        SpHelper.setRoomMiniGameDelayStartDuration(0)
        SpHelper.setCleanNetConnectionPoolInLaunch(false)
        SpHelper.setProgressStateUseActivityModel(false)
        SpHelper.setRoomRvMsgMaxCacheCount(0)
        SpHelper.setServiceStartNotSticky(false)
        SpHelper.setSpQueuedWorkHookDisabled(false)
        SpHelper.setWebHandleBackGestureSupport(false)
        // For this key the reset is a disable call rather than a setter with a default value. The
        // PicLoadFailureCheckThreshold branch below calls setPicLoadFailCheckThreshold instead.
        SpHelper.disablePicLoadFailCheck()
        SpHelper.setClientNetDiagnosisCount(0)
        SpHelper.setPicLoadFailRecordRuntimeException(false)
        SpHelper.setTimMsgAddDefaultCloudCustomData(false)
        SpHelper.setGlideOkhttpLog(false)
        SpHelper.setGlideOkhttpCustomDns(false)
        SpHelper.setGlideOkhttpCustomDnsIpv4(false)
        SpHelper.setPicForceUseHttps(false)
        SpHelper.setAndroidDnsQuery(false)
        SpHelper.setJavaDnsQuery(false)
        SpHelper.setUseCustomDnsParseFirst(false)
        SpHelper.setAgoraAudioProfileDefault(0)
        SpHelper.setAgoraAudioScenarioDefault(0)
        SpHelper.setUseAnimWebpForceStaticDeviceScore(0)
        SpHelper.setSupportForceStaticWebpFunc(false)
        SpHelper.setFlutterAutoUninstall(false)
        SpHelper.setAdCacheValidTime(0L)
        SpHelper.setBuglyNativeCrashMonitor(false)
        SpHelper.setAppLangAdapterV1(false)
        SpHelper.setAppLangBelow33AdapterMode(0)
        SpHelper.setPrinoLiaFixAutoSize(false)
        SpHelper.setAdaptAutoSizeOnActivityResumed(false)
        // The in-memory AutoSizeHelper flag is reset together with its stored copy, matching the
        // branch below that sets both.
        AutoSizeHelper.setAdaptOnResumed(false)
        SpHelper.setFlutterUninstallDelayCheckTime(0)
        SpHelper.setAgoraVideoStandaloneApi(false)
        SpHelper.setCheckBeforeCallJsFunction(false)
        SpHelper.setUseCustomEmojiSpan(false)
        SpHelper.setChatCallTypeLegacyDialog(false)
        SpHelper.setWebRedirectInterceptEnable(false)
        // -1 is the reset value for both notice expiry times, and it is the same value their
        // branches fall back to when the text is not an integer.
        SpHelper.setRoomNoticeExpireTime(-1)
        SpHelper.setMatchNoticeExpireTime(-1)
        SpHelper.setConfigH5MonitorStartDelaySeconds(null)
        SpHelper.setSaveH5HtmlInLog(false)
        SpHelper.setAdmobNotUseSdkReadyAsInitResult(false)
        SpHelper.setAdmobUmpGppDefaultValue(null)
        SpHelper.setMainlandSplashPageTimeoutSeconds(null)
        SpHelper.setAbroadSplashPageTimeoutSeconds(null)
        SpHelper.setSplashPageTimeoutCancelOnAdShow(false)

        // A null configs list skips the loop and leaves every switch at its reset value. Item
        // names that match no branch are ignored.
        clientConfig.configs?.forEach { item ->
            when (item.item) {
                "VipPayMethod" -> {
                    SpHelper.setVipPayMethod(item.config)
                }
                "YeeCoinPayMethod" -> {
                    SpHelper.setYeeCoinPayMethod(item.config)
                }
                "ForbidRoomVideoChannels" -> {
                    SpHelper.setForbidRoomVideoChannels(item.config)
                }
                "SendMsgTranslateGuideUrl" -> {
                    SpHelper.setSendMsgTranslateGuideUrl(item.config)
                }
                "NetCostCollectUsers" -> {
                    SpHelper.setNetCostReportUsers(item.config)
                }
                "CustomerServiceEmail" -> {
                    SpHelper.setCustomerServiceEmail(item.config)
                }
                "BuglyProSwitch" -> {
                    // A presence-only switch: the branch sets true whatever item.config holds, so
                    // the server turns it on by listing the item and off by leaving it out. Most
                    // Boolean keys below follow this pattern.
                    SpHelper.setBuglyProSwitch(true)
                }
                "BuglyProCrashSwitch" -> {
                    SpHelper.setBuglyProCrashReportSwitchList(item.config)
                }
                "BuglyProPerformanceOpenedSwitch" -> {
                    SpHelper.setBuglyProPerformanceOpenedSwitch(item.config)
                }
                "FlutterSetupOnAppStart" -> {
                    SpHelper.setFlutterSetUpOnAppStart(true)
                }
                "BuglyProCrashWhitelist" -> {
                    SpHelper.setBuglyProCrashSwitchWhitelist(item.config)
                }
                "BuglyProPerformanceWhitelist" -> {
                    SpHelper.setBuglyProPerformanceWhitelist(item.config)
                }
                "H5TransferUrl" -> {
                    SpHelper.setH5TransferUrl(item.config)
                }
                "SvgaMemoryPromote" -> {
                    SpHelper.setSvgaMemoryPromote(true)
                }
                "BulgyCatchANRTrace" -> {
                    SpHelper.setBuglyCatchAnrTrace(true)
                }
                "RoomCleanInErrorDestroy" -> {
                    SpHelper.setRoomCleanInErrorDestroy(true)
                }
                "RoomMiniGameStartDelayDuration" -> {
                    // Numeric keys parse item.config. When the wrapped parse yields null, the
                    // value after ?: is used, here 0.
                    SpHelper.setRoomMiniGameDelayStartDuration(tryCatch { item.config.toInt() } ?: 0)
                }
                "TimMsgAddDefaultCloudCustomData" -> {
                    SpHelper.setTimMsgAddDefaultCloudCustomData(true)
                }
                "CleanNetConnectionPoolInLaunch" -> {
                    SpHelper.setCleanNetConnectionPoolInLaunch(true)
                }
                "ProgressStateUseActivityModel" -> {
                    SpHelper.setProgressStateUseActivityModel(true)
                }
                "RoomRvMsgMaxCacheCount" -> {
                    SpHelper.setRoomRvMsgMaxCacheCount(tryCatch { item.config.toInt() } ?: 0)
                }
                "ServiceStartNotSticky" -> {
                    SpHelper.setServiceStartNotSticky(true)
                }
                "SpQueuedWorkHookDisabled" -> {
                    SpHelper.setSpQueuedWorkHookDisabled(true)
                }
                "WebHandleBackGestureSupport" -> {
                    SpHelper.setWebHandleBackGestureSupport(true)
                }
                "PicLoadFailureCheckThreshold" -> {
                    // This fallback is 20 rather than 0, so an entry whose text does not parse
                    // still sets a threshold.
                    SpHelper.setPicLoadFailCheckThreshold(tryCatch { item.config.toInt() } ?: 20)
                }
                "ClientNetDiagnosis" -> {
                    SpHelper.setClientNetDiagnosisCount(tryCatch { item.config.toInt() } ?: 0)
                }
                "PicLoadFailureRecordRuntimeErr" -> {
                    SpHelper.setPicLoadFailRecordRuntimeException(true)
                }
                "GlideOKHttpLog" -> {
                    SpHelper.setGlideOkhttpLog(true)
                }
                "GlideOKHttpCustomDNS" -> {
                    SpHelper.setGlideOkhttpCustomDns(true)
                }
                "GlideOKHttpCustomDNSIpv4" -> {
                    SpHelper.setGlideOkhttpCustomDnsIpv4(true)
                }
                "PicForceUseHttps" -> {
                    SpHelper.setPicForceUseHttps(true)
                }
                "AndroidDNSQuery" -> {
                    SpHelper.setAndroidDnsQuery(true)
                }
                "JAVADNSQuery" -> {
                    SpHelper.setJavaDnsQuery(true)
                }
                "UseCustomDNSParseFirst" -> {
                    SpHelper.setUseCustomDnsParseFirst(true)
                }
                "AgoraAudioProfileDefault" -> {
                    SpHelper.setAgoraAudioProfileDefault(tryCatch { item.config.toInt() } ?: 0)
                }
                "AgoraAudioScenarioDefault" -> {
                    SpHelper.setAgoraAudioScenarioDefault(tryCatch { item.config.toInt() } ?: 0)
                }
                "UseWebpAnimForceStatic" -> {
                    SpHelper.setUseAnimWebpForceStaticDeviceScore(tryCatch { item.config.toInt() } ?: 0)
                }
                "SupportForceStaticWebpFunc" -> {
                    SpHelper.setSupportForceStaticWebpFunc(true)
                }
                "FlutterAutoUninstall" -> {
                    SpHelper.setFlutterAutoUninstall(true)
                }
                "AdMemoryCacheValidDuration" -> {
                    SpHelper.setAdCacheValidTime(tryCatch { item.config.toLong() } ?: 0L)
                }
                "BuglyNativeCrashMonitor" -> {
                    SpHelper.setBuglyNativeCrashMonitor(true)
                }
                "AppLangAdapterV1" -> {
                    SpHelper.setAppLangAdapterV1(true)
                }
                "AppLangBelow33AdapterMode" -> {
                    // toIntOrNull returns null for any non-integer text such as "2.5", which gives
                    // 0 here.
                    SpHelper.setAppLangBelow33AdapterMode(item.config.toIntOrNull() ?: 0)
                }
                "EventReportMiniCount" -> {
                    // The event report count, the event report interval and the room refresh check
                    // time fall back to 1, 30 and 10 when their text does not parse. When the key
                    // is absent they keep their earlier stored value, because they have no reset
                    // above.
                    SpHelper.setEventReportMiniCount(tryCatch { item.config.toInt() } ?: 1)
                }
                "EventReportInterval" -> {
                    SpHelper.setEventReportInterval(tryCatch { item.config.toInt() } ?: 30)
                }
                "RoomInfoRefreshCheckTime" -> {
                    SpHelper.setRoomInfoRefreshCheckTime(tryCatch { item.config.toInt() } ?: 10)
                }
                "PrinoLiaFixAutoSize" -> {
                    SpHelper.setPrinoLiaFixAutoSize(true)
                }
                "AdaptAutoSizeOnActivityResumed" -> {
                    // Both the in-memory AutoSizeHelper flag and the stored flag are set,
                    // mirroring the paired reset above.
                    AutoSizeHelper.setAdaptOnResumed(true)
                    SpHelper.setAdaptAutoSizeOnActivityResumed(true)
                }
                "FlutterUninstallDelayCheckTime" -> {
                    SpHelper.setFlutterUninstallDelayCheckTime(item.config.toIntOrNull() ?: 0)
                }
                "AgoraVideoStandaloneApi" -> {
                    SpHelper.setAgoraVideoStandaloneApi(true)
                }
                "CheckBeforeCallJsFunction" -> {
                    SpHelper.setCheckBeforeCallJsFunction(true)
                }
                "UseCustomEmojiSpan" -> {
                    SpHelper.setUseCustomEmojiSpan(true)
                }
                "ChatCallTypeLegacyDialog" -> {
                    SpHelper.setChatCallTypeLegacyDialog(true)
                }
                "WebRedirectInterceptEnabled" -> {
                    SpHelper.setWebRedirectInterceptEnable(true)
                }
                "RoomNoticeExpireTime" -> {
                    SpHelper.setRoomNoticeExpireTime(item.config.toIntOrNull() ?: -1)
                }
                "MatchNoticeExpireTime" -> {
                    SpHelper.setMatchNoticeExpireTime(item.config.toIntOrNull() ?: -1)
                }
                "H5MonitorStartDelaySeconds" -> {
                    // Null is passed through when the text is not an integer, which matches the
                    // null reset above.
                    SpHelper.setConfigH5MonitorStartDelaySeconds(item.config.toIntOrNull())
                }
                "SaveH5HtmlInLog" -> {
                    SpHelper.setSaveH5HtmlInLog(true)
                }
                "H5MonitorWhitelist" -> {
                    AppMemoryCache.updateWhitelist(item.config)
                }
                "PhotoPickerEnabled" -> {
                    SpHelper.enablePhotoPicker(true)
                }
                "AdmobSdkReadyNotInitSuccess" -> {
                    SpHelper.setAdmobNotUseSdkReadyAsInitResult(true)
                }
                "AdMobUmpGPPDefaultValue" -> {
                    // toBooleanStrictOrNull accepts only exactly "true" or "false"; "TRUE" or "1"
                    // give null, the same value as the reset.
                    SpHelper.setAdmobUmpGppDefaultValue(item.config.toBooleanStrictOrNull())
                }
                "MainlandSplashPageTimeoutSeconds" -> {
                    SpHelper.setMainlandSplashPageTimeoutSeconds(item.config.toIntOrNull())
                }
                "AbroadSplashPageTimeoutSeconds" -> {
                    SpHelper.setAbroadSplashPageTimeoutSeconds(item.config.toIntOrNull())
                }
                "SplashTimeoutCancelOnShow" -> {
                    SpHelper.setSplashPageTimeoutCancelOnAdShow(true)
                }
            }
        }
        // 将最新开关同步到内存缓存
        AppMemoryCache.nativeEnabled = SpHelper.isGlideOkhttpLog
        AppMemoryCache.lifecycleEnabled = SpHelper.isGlideOkhttpCustomDns
        AppMemoryCache.debugEnabled = SpHelper.isGlideOkhttpCustomDnsIpv4
        AppMemoryCache.spanEnabled = SpHelper.isPicForceUseHttps()
        AppMemoryCache.flagC = SpHelper.isAndroidDnsQuery
        AppMemoryCache.flagD = SpHelper.isJavaDnsQuery
        AppMemoryCache.featureOpen = SpHelper.isUseCustomDnsParseFirst()
        AppMemoryCache.updateSupportDevice(SpHelper.getUseAnimWebpForceStaticDeviceScore())
        AppMemoryCache.setSupportFlag(SpHelper.isSupportForceStaticWebpFunc())
        AppMemoryCache.setUninstalled(SpHelper.isFlutterAutoUninstall)
        AppMemoryCache.reloadCounts()
        AppMemoryCache.reloadSettings()
        AppMemoryCache.reloadClientConfig()
        
        // 通知监听器配置完成
        completeListeners.forEach { it.onComplete() }
    }

    /**
     * 拉取 app_config 配置项并分发
     */
    private suspend fun initAppConfig() {
        val result = NetData.Config2.getAppConfig()
        // On an error result nothing is reset and the callbacks are not called.
        if (result is NetResult.Error) return
        // 依赖 app_config 的开关统一先清空，避免字段缺失时沿用旧值。
        SpHelper.setCloseGiftDialogAfterSendGift(0)
        SpHelper.setNewUserRoomSkipGlobalUiMsgTime(0)
        SpHelper.setShowChatCallEntrance(false)
        SpHelper.setPrinoLiaRuleUrl("")
        AppMemoryCache.clearColorCache()
        SpHelper.setWorkOrderConfig("")
        // An empty MysticShowTimesInfo is the reset value; it is replaced below only when
        // user_noble_show_limit arrives as a map.
        SpHelper.markMyVipRefreshData(MysticShowTimesInfo(emptyList()))
        SpHelper.setWalletPrivilegePage("")
        SpHelper.setChatCallPageBuyVideoCardUrl("")
        SpHelper.setVipPrivilegeVideoDuration(0)
        SpHelper.setWebRedirectInterceptDomainWhitelist(null)
        SpHelper.setWebRedirectInterceptSecurityPageUrl(null)
        // Two resets use a non-zero default, 5 for the stranger greet fold threshold and 5 for the
        // activity notice show time, and the branches below fall back to the same 5.
        SpHelper.setChatStrangerGreetFoldConvCountThreshold(5)
        SpHelper.setVipPrivilege("")
        SpHelper.setNotificationPermissionGuideConfig("")
        SpHelper.setVideoMomentStatementConfig("")
        SpHelper.setCommonActivityNoticeShowTime(5)
        SpHelper.setSupportLoginTypes(emptySet())
        SpHelper.setGamingNoblePrivilege(null)
        SpHelper.setVipUserSendGreetTimesLimit(0)
        SpHelper.setCurrentUserInMomentWhiteList(false)
        // The list reference is kept so that the same items are passed to the callbacks at the
        // end.
        val items = result.data.list
        items.forEach { appConfigItem ->
            LogHelper.logInfo(TAG, "appConfigItem.key ${appConfigItem.key}")
            // Each value arrives as a loosely typed object, so most branches check its type with
            // is or as? before using it.
            when (appConfigItem.key) {
                "close_panel_min_gift" -> {
                    // A null value becomes null through ?.toString() and falls back to 0. Text
                    // with a decimal part, such as "3.0", does not parse and also gives 0.
                    SpHelper.setCloseGiftDialogAfterSendGift(appConfigItem.value?.toString()?.toIntOrNull() ?: 0)
                }
                "new_user_recommend_time" -> {
                    // new_user_recommend_time has no reset above, so without this key the earlier
                    // stored value stays.
                    SpHelper.setNewUserRoomRecommendTime(appConfigItem.value?.toString()?.toIntOrNull() ?: 0)
                }
                "new_user_show_barrage_time" -> {
                    SpHelper.setNewUserRoomSkipGlobalUiMsgTime(appConfigItem.value?.toString()?.toIntOrNull() ?: 0)
                }
                "new_user_register_day" -> {
                    // 新用户判定的注册天数
                    val newUserJudgeTime = appConfigItem.value?.toString()?.toIntOrNull()
                    // Without a parsable value, the new-user day count is stored as 7.
                    SpHelper.setNewUserJudgeTime(newUserJudgeTime ?: 7)
                }
                "app_clan_h5_tab" -> {
                    // Each map element becomes one FamilyTabInfo; other elements are skipped.
                    // Within a map, only a string url and a text map from language to string are
                    // read. Example: {url: u, text: {en: Home, fr: Accueil}} sets url and en and
                    // ignores fr.
                    if (appConfigItem.value is List<*>) {
                        val tabList = arrayListOf<FamilyTabInfo>()
                        appConfigItem.value.forEach { tabItem ->
                            if (tabItem is Map<*, *>) {
                                val tabInfo = FamilyTabInfo()
                                tabItem.forEach { (key, value) ->
                                    if (key == "url") {
                                        if (value is String) {
                                            tabInfo.url = value
                                        }
                                    } else if (key == "text" && value is Map<*, *>) {
                                        value.forEach { (language, text) ->
                                            if (text is String) {
                                                when (language) {
                                                    "en" -> {
                                                        tabInfo.en = text
                                                    }
                                                    "zh" -> {
                                                        tabInfo.zh = text
                                                    }
                                                    "vi" -> {
                                                        tabInfo.vi = text
                                                    }
                                                    "th" -> {
                                                        tabInfo.th = text
                                                    }
                                                    "id" -> {
                                                        tabInfo.id = text
                                                    }
                                                    "ja" -> {
                                                        tabInfo.ja = text
                                                    }
                                                    "ko" -> {
                                                        tabInfo.ko = text
                                                    }
                                                    "ar" -> {
                                                        tabInfo.ar = text
                                                    }
                                                    "es" -> {
                                                        tabInfo.es = text
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                tabList.add(tabInfo)
                            }
                        }
                        // The tab list is replaced only when the value is a list. This key has no
                        // reset above, so otherwise the cached tabs stay as they were.
                        AppMemoryCache.updateTabList(tabList)
                    }
                }
                "open_video_chat" -> {
                    SpHelper.setOpenVideoCall(appConfigItem.value as Boolean)
                }
                "support_login_types" -> {
                    // Numbers such as 1 or 2.0 become "1" and "2" through toInt; entries that are
                    // not numbers are dropped. If the value is not a list, the empty set from the
                    // reset stays.
                    if (appConfigItem.value is List<*>) {
                        val supportLoginTypes = mutableSetOf<String>()
                        appConfigItem.value.forEach { type ->
                            if (type is Number) {
                                supportLoginTypes.add(type.toInt().toString())
                            }
                        }
                        SpHelper.setSupportLoginTypes(supportLoginTypes)
                    }
                }
                "relation_guide_client_config" -> {
                    // The raw value is turned into JSON text once. That text is stored, and then
                    // parsed into RelationGuideClientConfig for the in-memory copy, so both come
                    // from the same JSON.
                    val configJson = JsonHelper.toJson(appConfigItem.value)
                    SpHelper.setNotificationPermissionGuideConfig(configJson)
                    AppMemoryCache.relationGuideConfig = JsonHelper.fromJson(configJson, RelationGuideClientConfig::class.java)
                }
                "in_moment_white_list" -> {
                    // Anything other than a Boolean counts as false.
                    SpHelper.setCurrentUserInMomentWhiteList((appConfigItem.value as? Boolean) ?: false)
                }
                "app_customer_url" -> {
                    SpHelper.setAppCustomerUrl(appConfigItem.value as String)
                }
                "gift_wall_need_check_gift_create_time" -> {
                    // Only a string value is read; text that is not a whole number leaves the
                    // update time unchanged.
                    if (appConfigItem.value is String) {
                        (appConfigItem.value as String).toLongOrNull()?.let {
                            AppMemoryCache.setUpdateTime(it)
                        }
                    }
                }
                "moment-tag" -> {
                    val momentTagList = appConfigItem.value
                    SpHelper.setVideoMomentStatementConfig(JsonHelper.toJson(momentTagList))
                }
                "top-msg-stay-time-1306" -> {
                    // A missing value becomes the text "null", which fails to parse and takes the
                    // logging branch, so the show time keeps its reset value of 5.
                    appConfigItem.value.toString().toIntOrNull()?.let { time ->
                        SpHelper.setCommonActivityNoticeShowTime(time)
                    } ?: run {
                        LogHelper.logWarn(TAG, "initAppConfig: data has exception [${appConfigItem.value}]")
                    }
                }
                "gift_wall_rule_url" -> {
                    if (appConfigItem.value is String) {
                        SpHelper.setPrinoLiaRuleUrl(appConfigItem.value as String)
                    }
                }
                "user_noble_show_limit" -> {
                    // Keys are levels and values are show counts, both given as numeric strings.
                    // Example: {"3": "10", "x": "5"} yields one entry, level 3 with 10. The "x"
                    // pair is skipped by return@forEach, which moves on to the next key instead of
                    // leaving the outer loop.
                    if (appConfigItem.value is Map<*, *>) {
                        val tmpList = arrayListOf<MysticLevelTimesInfo>()
                        appConfigItem.value.keys.forEach { key ->
                            val level = (key as? String)?.toIntOrNull() ?: return@forEach
                            val showTime = (appConfigItem.value[key] as? String)?.toIntOrNull() ?: return@forEach
                            tmpList.add(MysticLevelTimesInfo(level, showTime))
                        }
                        SpHelper.markMyVipRefreshData(MysticShowTimesInfo(tmpList))
                    }
                }
                "privilege_link" -> {
                    if (appConfigItem.value is String) {
                        SpHelper.setWalletPrivilegePage(appConfigItem.value)
                    }
                }
                "chat_call_available" -> {
                    // A Boolean is used as it is. Anything else goes through
                    // toString().toBoolean(), which is true only for "true" in any letter case, so
                    // "1" or a null value give false.
                    SpHelper.setShowChatCallEntrance((appConfigItem.value as? Boolean) ?: appConfigItem.value.toString().toBoolean())
                }
                "week_card_purchase_url" -> {
                    if (appConfigItem.value is String) {
                        SpHelper.setChatCallPageBuyVideoCardUrl(appConfigItem.value)
                    }
                }
                "emperor_name_color" -> {
                    if (appConfigItem.value is Map<*, *>) {
                        appConfigItem.value.forEach { (key, value) ->
                            if (key is String && value is String) {
                                // Each comma-separated part must start with # and be 7 or 9
                                // characters long, the #RRGGBB and #AARRGGBB forms; other parts
                                // are dropped. Example: "#FF0000,#80FF0000,red" keeps two colors,
                                // and " #00FF00" with a leading space is dropped.
                                val colors = value.split(",").mapNotNull { color ->
                                    if (color.startsWith("#") && (color.length == 7 || color.length == 9)) {
                                        Color.parseColor(color)
                                    } else {
                                        null
                                    }
                                }
                                // A color array is stored for each key even when every part was
                                // dropped, which gives an empty array. The color cache was cleared
                                // before the loop, so keys absent from this response have no
                                // colors.
                                AppMemoryCache.putColors(key, colors.toIntArray())
                            }
                        }
                    }
                }
                "video_privilege_duration" -> {
                    // Cutting at the first dot lets a value rendered as "30.0" give 30; text such
                    // as "abc" gives 0.
                    SpHelper.setVipPrivilegeVideoDuration(
                        appConfigItem.value.toString().substringBefore(".").toIntOrNull() ?: 0)
                }
                "vip_privilege" -> {
                    // Each map element is round-tripped through JSON into a PrivilegeItem, and
                    // elements that do not convert are skipped. privilegeList is filled after it
                    // has been wrapped, and the wrapper is serialised only after the loop ends, so
                    // the stored JSON holds every converted item.
                    if (appConfigItem.value is List<*>) {
                        val privilegeList = arrayListOf<PrivilegeItem>()
                        val vipPrivilegeInfo = VipPrivilegeInfo(privilegeList)
                        appConfigItem.value.forEach { item ->
                            if (item is Map<*, *>) {
                                JsonHelper.fromJson(JsonHelper.toJson(item), PrivilegeItem::class.java)
                                        ?.let {
                                            privilegeList.add(it)
                                        }
                            }
                        }
                        SpHelper.setVipPrivilege(JsonHelper.toJson(vipPrivilegeInfo))
                    }
                }
                "game_privilege" -> {
                    // The value is converted through JSON whatever its type, and the null reset
                    // above is replaced by whatever fromJson returns.
                    val gamingNoblePrivilege = JsonHelper.fromJson(JsonHelper.toJson(appConfigItem.value), AppConfigGameNoblePrivilege::class.java)
                    SpHelper.setGamingNoblePrivilege(gamingNoblePrivilege)
                }
                "vip_greet_user_count" -> {
                    // The value is rendered through toString and falls back to 0 when the text is
                    // not an integer.
                    SpHelper.setVipUserSendGreetTimesLimit(appConfigItem.value.toString().toIntOrNull() ?: 0)
                }
                "not_noble_msg" -> {
                    if (appConfigItem.value is Map<*, *>) {
                        // All nine tips are cleared first, but only when the value is a map, so a
                        // language missing from the map ends up empty rather than stale. These
                        // tips have no reset before the loop, so a non-map value leaves all of
                        // them as they were.
                        SpHelper.setNobleCustomServiceUnavailableTip("en", "")
                        SpHelper.setNobleCustomServiceUnavailableTip("zh", "")
                        SpHelper.setNobleCustomServiceUnavailableTip("vi", "")
                        SpHelper.setNobleCustomServiceUnavailableTip("th", "")
                        SpHelper.setNobleCustomServiceUnavailableTip("in", "")
                        SpHelper.setNobleCustomServiceUnavailableTip("ja", "")
                        SpHelper.setNobleCustomServiceUnavailableTip("ko", "")
                        SpHelper.setNobleCustomServiceUnavailableTip("ar", "")
                        SpHelper.setNobleCustomServiceUnavailableTip("es", "")
                        appConfigItem.value.forEach { (key, value) ->
                            if (value is String) {
                                when (key) {
                                    "en" -> {
                                        SpHelper.setNobleCustomServiceUnavailableTip("en", value)
                                    }
                                    "zh" -> {
                                        SpHelper.setNobleCustomServiceUnavailableTip("zh", value)
                                    }
                                    "vi" -> {
                                        SpHelper.setNobleCustomServiceUnavailableTip("vi", value)
                                    }
                                    "th" -> {
                                        SpHelper.setNobleCustomServiceUnavailableTip("th", value)
                                    }
                                    "id" -> {
                                        // The incoming "id" entry is stored under the language key
                                        // "in", the same key that was cleared above.
                                        SpHelper.setNobleCustomServiceUnavailableTip("in", value)
                                    }
                                    "ja" -> {
                                        SpHelper.setNobleCustomServiceUnavailableTip("ja", value)
                                    }
                                    "ko" -> {
                                        SpHelper.setNobleCustomServiceUnavailableTip("ko", value)
                                    }
                                    "ar" -> {
                                        SpHelper.setNobleCustomServiceUnavailableTip("ar", value)
                                    }
                                    "es" -> {
                                        SpHelper.setNobleCustomServiceUnavailableTip("es", value)
                                    }
                                }
                            }
                        }
                    }
                }
                "min_noble_ranking" -> {
                    SpHelper.setNobleCustomServiceAvailableNobleLevel((appConfigItem.value as String).toInt())
                }
                "url_redirect_intercept_whitelist_host" -> {
                    // A null value is stored as null, which matches the reset above.
                    SpHelper.setWebRedirectInterceptDomainWhitelist(appConfigItem.value?.toString())
                    AppMemoryCache.getWebDomainWhitelist(true)
                }
                "url_redirect_intercept_tip_page_url" -> {
                    SpHelper.setWebRedirectInterceptSecurityPageUrl(appConfigItem.value?.toString())
                    AppMemoryCache.getWebDomainText(true)
                }
                "work_order_url" -> {
                    // A null value skips only this item: return@forEach moves on to the next item,
                    // and the empty reset stays.
                    appConfigItem.value ?: return@forEach
                    SpHelper.setWorkOrderConfig(JsonHelper.toJson(appConfigItem.value))
                }
                "room_interact_recommend" -> {
                    // room_interact_recommend has no reset above; a null value stores an empty
                    // string.
                    SpHelper.setInteractRoomRecommendConfig(appConfigItem.value?.toString() ?: "")
                }
                "message-folded-num" -> {
                    // Falls back to 5, the same value as the reset.
                    SpHelper.setChatStrangerGreetFoldConvCountThreshold(appConfigItem.value?.toString()?.toIntOrNull() ?: 5)
                    AppMemoryCache.getRetryCount(true)
                }
            }
        }
        // Callbacks receive the full raw item list, including keys this method ignored, and run
        // only after every branch above has stored its value.
        appInitCallbacks.forEach { callback ->
            callback.onConfigItemsReady(items)
        }
    }

    /**
     * 初始化房间配置
     */
    private suspend fun initRoomConfig() {
        val result = NetData.Room.getRoomConfig()
        // On an error result none of the room settings are touched; this config has no reset step.
        if (result is NetResult.Error) return
        val roomConfigInfo = result.data
        SpHelper.setRoomAliveTimeLackOwner(roomConfigInfo.aliveTime)
        // Nullable flags default to false, the gift count text to "1", and the tip and URL strings
        // to empty.
        SpHelper.setRoomMemberMuteBeAudience(roomConfigInfo.audienceMode ?: false)
        SpHelper.setGiftPlacardEntrance(roomConfigInfo.giftPlacardEntrance ?: false)
        SpHelper.setUserRankingEntrance(roomConfigInfo.userRankingEntrance ?: false)
        SpHelper.setBarrageSwitch(roomConfigInfo.barrage ?: false)
        SpHelper.setRoomRankingEnergyHoldingDuration(roomConfigInfo.rankingEnergyHoldingDuration)
        SpHelper.setRoomSendGiftSupportCountConfig(roomConfigInfo.giftCounts ?: "1")
        SpHelper.setRoomScreenShareAvailable(roomConfigInfo.screenShare)
        SpHelper.setCreateRoomTip(roomConfigInfo.createRoomTip ?: "")
        SpHelper.setNobleUrlPrefix(roomConfigInfo.roomEfficacyUrl ?: "")
        SpHelper.setRoomGiftShowMaximumValue(roomConfigInfo.roomGiftShowMaximumValue)
        SpHelper.setRoomGiftSendInfoShowMinimumValue(roomConfigInfo.roomGiftSendInfoShowMinimumValue)
        SpHelper.setRoomGiftQueueAnimRetainTime(roomConfigInfo.giftQueueAnimRetainTime)
        SpHelper.setRoomGiftQueueAppPauseRetainLength(roomConfigInfo.roomGiftQueueRetainAppPauseLength)

        // Keyed by count, so a duplicate count keeps the last entry; a null list stores null in
        // the cache.
        val videoResolutionList = roomConfigInfo.videoResolutionData?.associateBy { it.count }
        AppMemoryCache.videoResolutionMap = videoResolutionList
        NobleUpgradeHelper.loadNobleUpgradeRes()

        SpHelper.setRoomAutoTranslateGuideLeastMsgNum(roomConfigInfo.autoTranslateGuideLeastMsgNum ?: 5)// 房间自动翻译引导最小消息数量
        SpHelper.setRoomAutoTranslateGuideLeastMemberNum(roomConfigInfo.autoTranslateGuideLeastMemberNum ?: 10)// 房间自动翻译引导最小成员数量
        SpHelper.setEnterRoomOfficialTip(roomConfigInfo.enterRoomTip ?: "")
        // When absent, the gift total for the confirm dialog falls back to 100000.
        SpHelper.setPutShowConfirmDialogGiftTotalNum(roomConfigInfo.showConfirmDialogGiftTotalNum ?: 100000)
        // A missing duration falls back to Int.MAX_VALUE, the largest Int value.
        SpHelper.setRoomTopGiftNoticeEffectiveDuration(roomConfigInfo.giftNoticeEffectiveDuration ?: Int.MAX_VALUE)
        SpHelper.setNeedCheckEffectiveDurationRoomTopGiftNoticePrice(roomConfigInfo.needCheckEffectiveDurationGiftNoticePrice ?: 0L)
        // reloadLimits runs after all of the limit setters above.
        AppMemoryCache.reloadLimits()

        AppMemoryCache.updateConvTypes(roomConfigInfo.supportBannerAdPlayTypes)
        SpHelper.setRoomVisibilityConfig(RoomVisibilityConfigEntity(roomConfigInfo.roomVisibility))
        // Tag ids are converted to strings and collected into a set, so duplicate ids collapse
        // into one.
        SpHelper.setSupportRandomJoinRoomTagIds(roomConfigInfo.supportRandomJoinRoomTagIds.map { it.toString() }.toSet())
        AppMemoryCache.gameList = roomConfigInfo.gameList
    }
}
