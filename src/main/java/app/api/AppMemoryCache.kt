/*
 * Holds app-wide state in memory on one singleton object: switches, counts, server-fetched configs
 * and small lookup caches. Many values come from SpHelper lazily. A nullable backing field stays
 * null until its getter first runs, the getter reads SpHelper and keeps the result, and later
 * calls skip SpHelper. The reload methods re-read groups of these values at once. The init
 * parameter on some getters forces the same re-read. clear sets a group of fetched values back to
 * null or false, while the colour, ad and DNS caches keep their entries.
 */
package app.api

import android.graphics.Color
import app.ad.operate.LocalCachedAdInfo
import app.helper.SpHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.model.DiscountPackageEntrance
import app.model.GameRoomRandomJoinInfo
import app.model.NobleHonorIncreaseData
import app.model.OperationAdInfo
import app.model.PreventHarassData
import app.model.RoomVideoResolutionInfo
import app.model3.FamilyTabInfo
import com.google.gson.reflect.TypeToken
import com.solvotec.commonbase.dao.resp.DiscountPackageInfo
import com.solvotec.commonbase.entity.RelationGuideClientConfig
import java.net.InetAddress

object AppMemoryCache {
    var redirect: Boolean = false
    var whitelist: String? = null
        private set
    @get:JvmName("getUserIdValue")
    @set:JvmName("setUserIdValue")
    var userId: String? = null
    /** The free barrage count left today; null while not fetched. */
    @get:JvmName("getBadgeCountValue")
    var badgeCount: Int? = null
    /**
     * Stays null until getUpdateTime reads the stored time. setUpdateTime writes both this field
     * and SpHelper.
     */
    private var updateTime: Long? = null
    var enabled: Boolean = true
    var blocking: Boolean = false
    var completed: Boolean = false
    var paused: Boolean = false
    private var maxDownloads: Int? = null
    private var tabLimit: Int? = null
    @set:JvmName("setLoadingValue")
    var loading: Boolean = false
    var discountPackage: DiscountPackageInfo? = null
        private set
    var relationGuideConfig: RelationGuideClientConfig? = null
    var debugEnabled: Boolean = false
    @set:JvmName("setFlagCValue")
    var flagC: Boolean = false
    var flagD: Boolean = false
    /**
     * The two DNS lists are kept apart, and the androidDNS flag in setDnsAddresses and
     * getDnsAddresses picks which one is used.
     */
    private var defaultDnsAddresses: List<InetAddress>? = null
    private var androidDnsAddresses: List<InetAddress>? = null
    /**
     * Read from SpHelper once, when the object is first touched. Later changes in SpHelper reach
     * this field only if it is assigned again. The same holds for the other fields initialised
     * from SpHelper.
     */
    var nativeEnabled: Boolean = SpHelper.isGlideOkhttpLog
    var convTypes: List<Int>? = null
        private set
    /**
     * Stays at Int.MAX_VALUE until reloadLimits replaces it with the stored value.
     */
    var threshold: Int = Int.MAX_VALUE
        private set
    @set:JvmName("setVideoResolutionMapValue")
    var videoResolutionMap: Map<Int, RoomVideoResolutionInfo>? = null
    /**
     * LinkedHashSet keeps insertion order, so addRecentId ignores a duplicate id and leaves it in
     * its first position.
     */
    var recentIds: MutableSet<String> = LinkedHashSet()
        private set
    private var messageLimit: Int? = null
    private var pageSize: Int? = null
    var deviceLevel: Int = 0
    var maxItems: Int = 10

    @JvmName("maxItemsFun")
    fun getMaxItems(): Int = maxItems
    var persistEnabled: Boolean = SpHelper.isPersistEnabled()
    @set:JvmName("setPluginConfigValue")
    var pluginConfig: DiscountPackageEntrance? = null
    @set:JvmName("setListenerValue")
    var listener: PreventHarassData? = null
    var cacheStamp: Long = 0
        private set
    var excludedIds: Set<String> = emptySet()
    @set:JvmName("setGameListValue")
    var gameList: List<GameRoomRandomJoinInfo>? = null
    var spanEnabled: Boolean = SpHelper.isPicForceUseHttps()
    var tabList: List<FamilyTabInfo>? = null
        private set
    /**
     * Keyed by uid, and filled only through putColors.
     */
    private val colorCache = HashMap<String, IntArray>()
    /**
     * getColors hands out this same array for every unknown uid, so callers must not write into
     * it.
     */
    val defaultColors = intArrayOf(Color.parseColor("#FB3131"), Color.parseColor("#FADF04"), Color.parseColor("#4700FF"))
    /**
     * Each nullable field below means "not read yet". Its lazy getter fills it on first use.
     */
    private var inTeenMode: Boolean? = null
    private var uninstalled: Boolean? = null
    private var supportFlag: Boolean? = null
    private var supportDevice: Boolean? = null
    private var pendingNotice: Boolean? = null
    private var lockedFlag: Boolean? = null
    private var retryCount: Int? = null
    var featureOpen: Boolean = SpHelper.isUseCustomDnsParseFirst()
    var lifecycleEnabled: Boolean = SpHelper.isGlideOkhttpCustomDns
    var overlayEnabled: Boolean = SpHelper.isOverlayEnabled()
    /**
     * Keyed by ad scene. Each entry pairs the update timestamp with the ad list.
     */
    private val adCache = mutableMapOf<Int, LocalCachedAdInfo>()
    var pendingRequest: NobleHonorIncreaseData? = null
    private var webDomainWhitelist: List<String>? = null
    private var webDomainText: String? = null

    // ================= 公开方法 =================

    fun updateWhitelist(whitelist: String) {
        this.whitelist = whitelist
    }

    fun updateDiscountPackage(discountPackageInfo: DiscountPackageInfo) {
        discountPackage = discountPackageInfo
    }

    fun setListener(data: PreventHarassData?) {
        listener = data
    }

    fun setDiscountPackage(discountPackageInfo: DiscountPackageInfo) = updateDiscountPackage(discountPackageInfo)

    // The same state under the names other screens use: enabled is the app-in-background flag
    // AppLifecycleStateManager keeps, loading tells the noble-honor info in pendingRequest is
    // fetched.
    fun isEnabled(): Boolean = enabled
    val isPaused: Boolean get() = paused
    var isLoading: Boolean
        get() = loading
        @JvmName("setIsLoadingValue") set(value) { loading = value }

    fun setLoading(loaded: Boolean) {
        loading = loaded
    }

    fun setNobleHonorIncrease(data: NobleHonorIncreaseData?) {
        pendingRequest = data
    }

    fun setNobleHonorData(data: NobleHonorIncreaseData?) = setNobleHonorIncrease(data)

    /** When true, http image urls are loaded as https. */
    var isHttpsEnabled: Boolean = false

    private var inRoomFlag: Boolean = false

    fun setInRoom(inRoom: Boolean) {
        inRoomFlag = inRoom
    }

    fun isInRoom(): Boolean = inRoomFlag

    /** The room play types that may show the banner ad (the room config's ad play list). */
    fun getBannerAdPlayTypes(): List<Int>? = convTypes

    fun setConvTypes(types: List<Int>?) {
        convTypes = types
    }

    @JvmName("pluginConfigFun")
    fun getPluginConfig(): DiscountPackageEntrance? = pluginConfig

    fun setDiscountPackageEntrance(entrance: DiscountPackageEntrance?) {
        pluginConfig = entrance
    }

    fun getUserId(): String? = userId

    fun getBadgeCount(): Int? = badgeCount

    fun getFreeBarrageCount(): Int? = badgeCount

    fun isFlagC(): Boolean = flagC

    /** Fetches the free barrage count; on failure the cached count keeps its previous value. */
    suspend fun refreshFreeBarrageCount() {
        val result = netdata.NetData.getFreeBarrageCount()
        if (result is app.common.flow.ApiResult.Success) {
            badgeCount = result.data.countAlias
        }
    }

    fun setFlagC(value: Boolean) {
        flagC = value
    }

    fun setGameList(list: List<GameRoomRandomJoinInfo>?) {
        gameList = list
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setVideoResolutionMap(map: Map<Int, RoomVideoResolutionInfo>?) {
        videoResolutionMap = map
    }

    /** Re-reads the client_config switches that are cached here. */
    fun reloadClientConfig() = reloadSettings()

    fun updateConvTypes(types: List<Int>) {
        convTypes = types
    }

    fun updateTabList(tabList: List<FamilyTabInfo>) {
        this.tabList = tabList
    }

    fun reloadRelationGuide() {
        // Refreshes the same value that getRetryCount(true) re-reads.
        retryCount = SpHelper.getChatStrangerGreetFoldConvCountThreshold()
        relationGuideConfig = JsonHelper.fromJson(SpHelper.getNotificationPermissionGuideConfig(), RelationGuideClientConfig::class.java)
    }

    fun reloadSettings() {
        maxItems = SpHelper.getRoomInfoRefreshCheckTime()
        deviceLevel = SpHelper.roomRvMsgMaxCacheCount
        pendingNotice = SpHelper.isUseCustomEmojiSpan()
        // Passing true makes each getter re-read SpHelper even when a value is already cached,
        // instead of returning the old one.
        lockedFlag = getLockedFlag(true)
        webDomainText = getWebDomainText(true)
        webDomainWhitelist = getWebDomainWhitelist(true)
    }

    fun updateSupportDevice(supportDeviceScore: Int) {
        val score = SpHelper.getAgoraQueryDeviceScore()
        // True only for a positive stored score that does not exceed the given limit. For example,
        // a score of 40 with a limit of 60 gives true, and a score of 0 gives false. This value
        // replaces whatever isSupportDevice computed.
        supportDevice = score > 0 && score <= supportDeviceScore
    }

    fun isUninstalled(): Boolean {
        var value = uninstalled
        if (value == null) {
            value = SpHelper.isFlutterAutoUninstall
            uninstalled = value
        }
        return value
    }

    fun setUninstalled(uninstall: Boolean) {
        uninstalled = uninstall
    }

    fun clear() {
        // Only the fields below are reset. Lazy flags, limits and caches keep their values.
        pendingRequest = null
        loading = false
        listener = null
        badgeCount = null
        discountPackage = null
        pluginConfig = null
    }

    fun clearColorCache() {
        colorCache.clear()
    }

    fun reloadCounts() {
        // Fills the two values that getTabLimit and getMaxDownloads would otherwise read lazily.
        tabLimit = SpHelper.getEventReportMiniCount()
        maxDownloads = SpHelper.getEventReportInterval()
    }

    fun isPendingNotice(): Boolean {
        // Stays null until reloadSettings runs, which reads as false. Unlike the other flags, this
        // getter does no lazy read.
        return pendingNotice ?: false
    }

    fun getRetryCount(init: Boolean = false): Int {
        if (retryCount == null || init) {
            retryCount = SpHelper.getChatStrangerGreetFoldConvCountThreshold()
        }
        // The fallback of 5 applies only when the field is still null after the read.
        return retryCount ?: 5
    }

    fun isSupportFlag(): Boolean {
        var value = supportFlag
        if (value == null) {
            value = SpHelper.isSupportForceStaticWebpFunc()
            supportFlag = value
        }
        return value
    }

    fun setSupportFlag(support: Boolean) {
        supportFlag = support
    }

    fun isSupportDevice(): Boolean {
        var value = supportDevice
        if (value == null) {
            val score = SpHelper.getAgoraQueryDeviceScore()
            // Uses the same rule as updateSupportDevice, but takes the limit from SpHelper's
            // stored device score.
            value = score > 0 && score <= SpHelper.getUseAnimWebpForceStaticDeviceScore()
            supportDevice = value
        }
        return value
    }

    fun isInTeenMode(): Boolean {
        var value = inTeenMode
        if (value == null) {
            value = SpHelper.isTeenMode()
            inTeenMode = value
        }
        return value
    }

    fun setInTeenMode(inTeenMode: Boolean) {
        this.inTeenMode = inTeenMode
    }

    fun putColors(uid: String, color: IntArray) {
        colorCache[uid] = color
    }

    fun getColors(uid: String): IntArray {
        // An unknown uid gets the shared default colours rather than a new array.
        return colorCache[uid] ?: defaultColors
    }

    fun putAdData(adScenes: Int, updateTimestamp: Long, adData: List<OperationAdInfo>?) {
        // Replaces any earlier entry for the same scene.
        adCache[adScenes] = LocalCachedAdInfo(updateTimestamp, adData)
    }

    internal fun getAdByScene(adScenes: Int): LocalCachedAdInfo? {
        return adCache[adScenes]
    }

    fun addRecentId(id: String) {
        recentIds.add(id)
    }

    fun setRecentIds(ids: Set<String>) {
        recentIds = ids.toMutableSet()
    }

    fun adjustBadgeCount(add: Boolean) {
        // A null count stays null, so nothing changes before the count has been fetched. Otherwise
        // the count moves by one; for example, 3 with add=false becomes 2.
        badgeCount = badgeCount?.plus(if (add) {
            1
        } else {
            -1
        })
    }

    fun getWebDomainText(init: Boolean = false): String {
        if (webDomainText == null || init) {
            val text = SpHelper.getWebRedirectInterceptSecurityPageUrl()
            // An empty stored URL falls back to AppConfig.blockWebTipUrl.
            webDomainText = text.ifEmpty {
                AppConfig.blockWebTipUrl
            }
        }
        return webDomainText ?: AppConfig.blockWebTipUrl
    }

    fun getLockedFlag(init: Boolean = false): Boolean {
        if (lockedFlag == null || init) {
            lockedFlag = SpHelper.getWebRedirectInterceptEnable()
        }
        return lockedFlag ?: false
    }

    fun setUpdateTime(time: Long) {
        updateTime = time
        // Keeping memory and SpHelper in step lets getUpdateTime return this time even after the
        // in-memory field is lost.
        SpHelper.setHomepagePrinoLiaNeedCheckGiftCreateTime(time)
    }

    fun setDnsAddresses(androidDNS: Boolean, inetAddresses: List<InetAddress>?) {
        if (androidDNS) androidDnsAddresses = inetAddresses else defaultDnsAddresses = inetAddresses
    }

    fun getDnsAddresses(androidDNS: Boolean): List<InetAddress>? {
        return if (androidDNS) androidDnsAddresses else defaultDnsAddresses
    }

    fun getWebDomainWhitelist(init: Boolean = false): List<String> {
        if (webDomainWhitelist == null || init) {
            val json = SpHelper.getWebRedirectInterceptDomainWhitelist()
            webDomainWhitelist = try {
                val type = object : TypeToken<List<String>>() {}.type
                // A null parse result falls back to AppConfig.allowedHosts. The fallback is stored
                // too, so later calls do not parse again until init is true.
                JsonHelper.fromJsonType(json, type) as List<String>? ?: AppConfig.allowedHosts
            } catch (e: Exception) {
                LogHelper.w("AppMemoryCache", "parse web domain whitelist from SpHelper failed, use default: " + e.message)
                AppConfig.allowedHosts
            }
        }
        return webDomainWhitelist ?: AppConfig.allowedHosts
    }

    fun reloadLimits() {
        // Re-reads pageSize and messageLimit just as reloadPageSize and reloadMessageLimit do, and
        // also refreshes threshold and cacheStamp.
        pageSize = SpHelper.getRoomGiftQueueAppPauseRetainLength()
        messageLimit = SpHelper.getRoomGiftQueueAnimRetainTime()
        threshold = SpHelper.getRoomTopGiftNoticeEffectiveDuration()
        cacheStamp = SpHelper.getNeedCheckEffectiveDurationRoomTopGiftNoticePrice()
    }

    fun reloadMessageLimit() {
        messageLimit = SpHelper.getRoomGiftQueueAnimRetainTime()
    }

    fun reloadPageSize() {
        pageSize = SpHelper.getRoomGiftQueueAppPauseRetainLength()
    }

    fun getMessageLimit(): Int {
        if (messageLimit == null) {
            reloadMessageLimit()
        }
        // 300 is returned only if the read still left the field null.
        return messageLimit ?: 300
    }

    fun getPageSize(): Int {
        if (pageSize == null) {
            reloadPageSize()
        }
        // 20 is returned only if the read still left the field null.
        return pageSize ?: 20
    }

    fun getUpdateTime(): Long {
        var value = updateTime
        if (value == null) {
            value = SpHelper.getHomepagePrinoLiaNeedCheckGiftCreateTime()
            updateTime = value
        }
        return value
    }

    fun getMaxDownloads(): Int {
        // Reads SpHelper only while the field is null, then keeps the value. After that, only
        // reloadCounts refreshes it.
        val value = maxDownloads ?: SpHelper.getEventReportInterval()
        maxDownloads = value
        return value
    }

    fun getTabLimit(): Int {
        // Same read-once caching as getMaxDownloads.
        val value = tabLimit ?: SpHelper.getEventReportMiniCount()
        tabLimit = value
        return value
    }
}
