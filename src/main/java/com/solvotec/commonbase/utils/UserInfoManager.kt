/*
 * Keeps the signed-in user's profile, a derived LocalUserInfo, the access token and per-user
 * translation settings, each behind an in-memory field that is filled lazily from storage.
 * Profiles are read from MMKV parcelables first, and from JSON copies in SpHelper when the
 * parcelable is missing or has no identity. putUserInfo writes both copies of the profile and
 * rebuilds LocalUserInfo. The update methods change the cached UserInfo in place and then call
 * putUserInfo. All getters, VIP checks and completion checks derive from the userInfo property.
 * clearUserInfo resets the caches, the token and the related stores together.
 */
package com.solvotec.commonbase.utils

import app.helper.BlackListHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.JsonHelper
import app.log.KvStore
import app.log.LogHelper
import app.storage.TimedRecordStore
import app.storage.UserAliasHelper
import app.storage.UserRepository
import app.util2.TimeUtils
import com.solvotec.commonbase.dao.local.LocalUserInfo
import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.entity.TranslateLangConfig
import com.solvotec.commonbase.entity.UserInfo
import com.tencent.mmkv.MMKV
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * 用户信息管理
 */
object UserInfoManager {
    private const val TAG = "UserInfoManager"
    
    /** 用户信息内存缓存 */
    private var userInfoCache: UserInfo? = null
    
    /** 本地用户信息内存缓存 */
    private var localUserInfoCache: LocalUserInfo? = null
    
    /** Access Token 内存缓存 */
    private var accessTokenCache: String? = null

    /** 注册时间（秒）缓存，用于新用户判定 */
    private var cachedTimeMillis: Long? = null

    /** 新用户判定时长（秒） */
    private var validityPeriodSeconds = SpHelper.getNewUserJudgeTime() * 24 * 3600

    /** 信息完整度状态枚举 */
    enum class InfoCompletion {
        LACK_BASIC_INFO,
        LACK_LANG_INFO,
        COMPLETE
    }

    // ==================== Token 管理 ====================
    
    /**
     * 获取 Access Token
     */
    fun getAccessToken(): String {
        // An empty cached token counts as a miss, so the store is read again on each call until a
        // non-empty token is saved. A store miss yields "".
        var token = accessTokenCache
        if (token.isNullOrEmpty()) {
            token = KvStore.getString("access_token", "")
            accessTokenCache = token
        }
        return token ?: ""
    }

    /**
     * 保存 Access Token
     */
    fun putAccessToken(token: String?) {
        // A null token is cached as null, which getAccessToken treats as a miss and then re-reads
        // from KvStore.
        accessTokenCache = token
        KvStore.put("access_token", token)
    }

    /**
     * 判断是否未登录（无用户信息或无 Access Token）
     */
    val isLoggedOut: Boolean
        get() = userInfo == null || getAccessToken().isEmpty()

    /** 是否有有效的Token */
    fun hasAccessToken(): Boolean {
        return getAccessToken().isNotEmpty()
    }

    // ==================== 用户标识管理 ====================

    /**
     * 获取用户标识
     */
    fun getIdentity(): String {
        // Falls back to LocalUserInfo's identity when no profile can be loaded, then to an empty
        // string.
        return userInfo?.identity
            ?: getLocalUserInfo()?.identity
            ?: ""
    }

    /**
     * 获取用户签名（恋人身份）
     */
    val userSignature: String
        get() = userInfo?.loverIdentity ?: ""

    // ==================== 用户信息获取 ====================

    /**
     * 获取完整用户信息
     */
    val userInfo: UserInfo?
        get() = userInfoCache ?: run {
            // 缓存未命中时从存储读取
            var userInfo = MMKV.defaultMMKV().decodeParcelable(
                "user_info",
                UserInfo::class.java
            )
            // The MMKV result is cached even when it is null. A null cache makes the next access
            // repeat the whole lookup.
            UserInfoManager.userInfoCache = userInfo

            // 如果存储中也没有，尝试从 JSON 备份恢复
            if (userInfo == null || userInfo!!.identity.isNullOrEmpty()) {
                val memoryCache = SpHelper.getStrUserInfo()

                if (memoryCache.isNotEmpty()) {
                    val userInfoFromJson = JsonHelper.fromJson(
                        memoryCache,
                        UserInfo::class.java
                    )

                    // If the JSON parse yields null, the MMKV value stays cached and is returned,
                    // even when it has no identity.
                    if (userInfoFromJson != null) {
                        userInfo = userInfoFromJson
                        UserInfoManager.userInfoCache = userInfoFromJson

                    }

                    // Logged only when a JSON copy existed.
                    LogHelper.logInfo(TAG, "getUserInfo: $userInfo")
                }
            }
            userInfo
        }

    /**
     * 获取本地用户信息
     */
    fun getLocalUserInfo(): LocalUserInfo? {
        // Same two-step lookup as userInfo, with one difference noted below.
        return localUserInfoCache ?: run {
            // 缓存未命中时从存储读取
            var local = MMKV.defaultMMKV().decodeParcelable(
                "local_user_info",
                LocalUserInfo::class.java
            )
            localUserInfoCache = local

            // 如果存储中也没有，尝试从 JSON 备份恢复
            if (local == null || local!!.identity.isNullOrEmpty()) {
                val memoryCache = SpHelper.getStrLocalUserInfo()

                if (memoryCache.isNotEmpty()) {
                    local = JsonHelper.fromJson(
                        memoryCache,
                        LocalUserInfo::class.java
                    )
                    // Unlike userInfo, a null parse result replaces the MMKV value, so an
                    // identity-less record ends up as null.
                    localUserInfoCache = local

                }
            }
            local
        }
    }

    /**
     * 获取用户地区代码
     */
    fun getUserCode(): String {
        return userInfo?.countryCode ?: ""
    }

    /**
     * 获取用户血统ID
     */
    fun getUserLevel(): Int {
        return userInfo?.nobleRanking ?: 0
    }

    /**
     * 获取用户头像URL
     */
    fun getDisplayName(): String {
        // Returns getHeadUrl() of the profile, or "" when there is none.
        return userInfo?.getHeadUrl() ?: ""
    }

    /**
     * 获取用户昵称
     */
    fun getNickname(): String {
        return userInfo?.nickName ?: ""
    }

    /**
     * 获取审核昵称
     */
    fun getLocale(): String {
        // Returns the audited nickname, or "" when there is none.
        return userInfo?.auditedNickName ?: ""
    }

    /**
     * 获取手机号
     */
    fun getPhoneNumber(): String? {
        return userInfo?.mobile
    }

    /**
     * 获取审核头像URL
     */
    fun getBackgroundUrl(): String {
        return userInfo?.auditedHeadUrl ?: ""
    }

    /**
     * 获取头像框
     */
    fun getAvatarBox(): AvatarBox? {
        return userInfo?.avatarBox
    }

    /**
     * 获取性别
     */
    fun getGender(): Int {
        // -1 when there is no profile. getInfoCompletion treats the same value as "gender
        // missing".
        return userInfo?.gender ?: -1
    }

    /**
     * 获取第一个母语信息
     */
    fun getFirstNativeLanguage(): LanguageInfo? {
        // getOrNull yields null for a null or empty list instead of throwing.
        return userInfo?.skilledLanguages?.getOrNull(0)
    }

    /**
     * 获取第一个兴趣语言信息
     */
    fun getFirstInterestLanguage(): LanguageInfo? {
        return userInfo?.learnLanguages?.getOrNull(0)
    }

    // ==================== 用户信息更新 ====================

    /**
     * 存储完整用户信息
     */
    fun putUserInfo(userInfo: UserInfo?) {
        LogHelper.logInfo(TAG, "putUserInfo is null：" + (userInfo == null))

        // 更新内存缓存
        userInfoCache = userInfo
        // Dropping the profile also clears the cached registration seconds, so isUserInfoFresh
        // recomputes them for the next user.
        if (userInfo == null) {
            cachedTimeMillis = null
        }

        // Any exception is logged and swallowed. Writes that finished before it stay in place, so
        // the stores can disagree afterwards.
        try {
            // 存储完整用户信息
            MMKV.defaultMMKV().encode("user_info", userInfo)
            // 将UserInfo对象转换为JSON字符串和localUserInfo对应的
            SpHelper.setStrUserInfo(if (userInfo == null) "" else JsonHelper.toJson(userInfo))

            // 存储本地用户信息
            val localUserInfo = createLocalUserInfo(userInfo)
            // createLocalUserInfo copies the token current at this moment. A new token must
            // therefore be saved before putUserInfo for the local copy to carry it.
            localUserInfoCache = localUserInfo
            MMKV.defaultMMKV().encode("local_user_info", localUserInfo)
            // "" is written for null, which matches the isNotEmpty check in getLocalUserInfo.
            SpHelper.setStrLocalUserInfo(if (localUserInfo != null) JsonHelper.toJson(localUserInfo) else "")
        } catch (error: Exception) {
            LogHelper.logError(
                "CatchUtils", "putUserInfo failure error = " + error.message
            )
        }
    }

    /**
     * 更新用户头像URL
     */
    fun updateAvatarUrl(avatarUrl: String?) {
        // A null or empty URL is ignored, so this method cannot clear the avatar.
        if (avatarUrl.isNullOrEmpty()) {
            return
        }
        // Does nothing when no profile is loaded.
        val currentUserInfo = userInfo ?: return
        currentUserInfo.headUrl = avatarUrl
        putUserInfo(currentUserInfo)
    }

    /**
     * 更新用户手机号
     */
    fun updatePhoneNumber(phoneNumber: String) {
        val currentUserInfo = userInfo ?: return
        currentUserInfo.mobile = phoneNumber
        putUserInfo(currentUserInfo)
    }

    /**
     * 更新基本信息 (头像、昵称、生日、性别)
     */
    fun putBasicInfo(avatarUrl: String?, nickname: String?, birthday: String?, gender: Int) {
        val currentUserInfo = userInfo
        if (currentUserInfo == null) {
            LogHelper.logWarn(TAG, "putBasicInfo getUserInfo is null")
            return
        }
        // Unlike updateAvatarUrl, null values are written through here.
        currentUserInfo.headUrl = avatarUrl // 头像
        currentUserInfo.nickName = nickname // 昵称
        currentUserInfo.birthday = birthday // 生日
        currentUserInfo.gender = gender // 性别
        putUserInfo(currentUserInfo)
    }

    /**
     * 更新语言信息
     */
    fun putLangInfo(regionId: Int, nativeLanguageInfo: LanguageInfo?, interestLanguageInfo: LanguageInfo?) {
        val currentUserInfo = userInfo
        if (currentUserInfo == null) {
            LogHelper.logWarn(TAG, "putLangInfo getUserInfo is null")
            return
        }

        currentUserInfo.nationality = regionId // 国籍

        // 设置母语
        var masterLanguages: MutableList<LanguageInfo?>? = currentUserInfo.skilledLanguages
        // The existing lists are reused and cleared in place. Afterwards each holds exactly one
        // element, which may be null.
        if (masterLanguages == null) {
            masterLanguages = ArrayList()
        }
        masterLanguages.clear()
        masterLanguages.add(nativeLanguageInfo)
        currentUserInfo.skilledLanguages = (masterLanguages)

        // 设置兴趣语言
        var interestLanguages: MutableList<LanguageInfo?>? = currentUserInfo.learnLanguages
        if (interestLanguages == null) {
            interestLanguages = ArrayList()
        }
        interestLanguages.clear()
        interestLanguages.add(interestLanguageInfo)
        currentUserInfo.learnLanguages = interestLanguages

        putUserInfo(currentUserInfo)
    }

    // ==================== 状态检查 ====================

    /**
     * 判断用户信息是否有效
     */
    val isInfoValid: Boolean
        get() {
            val userInfoTest = userInfo
            // True when there is no profile or when hasNoMobile() is true. It is false only for a
            // loaded profile where hasNoMobile() is false.
            return !(userInfoTest != null && !userInfoTest.hasNoMobile())
        }

    /**
     * 是否是VIP用户
     */
    val isVip: Boolean
        get() {
            val userInfoTest = userInfo
            return userInfoTest != null && userInfoTest.hasPermission()
        }

    /**
     * 获取用户账户状态
     * @return 1-已开通VIP 0-未开通VIP
     */
    val accountStatus: Int
        get() {
            val userInfoTest = userInfo
            return if (userInfoTest != null && userInfoTest.isVipActive) 1 else 0
        }

    /** 当前是否是VIP状态 */
    val isVipStatus: Boolean
        get() = accountStatus == 1

    /** 是否是VIP过期状态 (有购买记录但已过期) */
    val isVipExpired: Boolean
        get() {
            // An active VIP is never reported as expired. Otherwise any positive vipExpire counts
            // as expired, while 0 or no profile gives false.
            if (isVipStatus) {
                return false
            }
            val userInfoTest = userInfo
            return (userInfoTest?.vipExpire ?: 0) > 0
        }

    /** 是否曾经购买过VIP (无论是否过期) */
    val isVipPurchased: Boolean
        get() {
            // Same rule as isVipExpired, except an active VIP counts as purchased.
            if (isVipStatus) {
                return true
            }
            val userInfoTest = userInfo
            return (userInfoTest?.vipExpire ?: 0) > 0
        }

    /** VIP即将过期提示 (3天内) */
    val isVipExpireNotifyShow: Boolean
        get() {
            val userInfoTest = userInfo
            if (userInfoTest == null) {
                return false
            }
            val serverTime = TimeFormatHelper.getServerTimeSeconds()
            // 259200 is 3 * 24 * 3600. Example: server time 1000 and vipExpire 200000 give 199000,
            // so the result is true if VIP is active.
            val vipExpire = userInfoTest.vipExpire - serverTime
            return (isVipStatus && vipExpire < 259200 // 3天内提醒
                    && vipExpire > 0)
        }

    /**
     * 获取信息完整度状态
     */
    fun getInfoCompletion(): InfoCompletion {
        val userInfoTest = userInfo
        return when {
            // Basic info is checked before language info. Example: gender, nickname and avatar are
            // set but nationality is -1, so the result is LACK_LANG_INFO.
            userInfoTest == null || userInfoTest.gender == -1 || userInfoTest.nickName.isNullOrEmpty() || userInfoTest.getHeadUrl().isNullOrEmpty() -> InfoCompletion.LACK_BASIC_INFO

            userInfoTest.nationality == -1 || userInfoTest.learnLanguages.isNullOrEmpty() || userInfoTest.skilledLanguages.isNullOrEmpty() -> InfoCompletion.LACK_LANG_INFO

            else -> InfoCompletion.COMPLETE
        }
    }

    // ==================== 清除操作 ====================

    /**
     * 清除所有用户信息（退出登录）
     */
    fun clearUserInfo() {
        LogHelper.logInfo(TAG, "clearUserInfo")

        // Null is encoded into MMKV and "" is written to SpHelper first, then the token is
        // cleared. The order does not matter here, because a null profile yields no LocalUserInfo.
        putUserInfo(null)
        putAccessToken(null)

        // 清除存储
        SpHelper.clearUserData()
        // Removes the MMKV keys that putUserInfo(null) had just encoded as null.
        MMKV.defaultMMKV().remove("user_info")
        MMKV.defaultMMKV().remove("local_user_info")

        // 清除用户ID缓存
        UserRepository.clearAllUsersAsync()

        // 清除时间限制记录
        TimedRecordStore.clearAllRecordsAsync()

        // 清除用户别名缓存
        UserAliasHelper.clearAliases()

        // 清除黑名单
        BlackListHelper.clear()
    }



    // ==================== 翻译相关 ====================

    /**
     * 获取视频房间的翻译配置
     */
    val videoRoomTranslateConfig: TranslateLangConfig
        get() = getTranslateLangConfig("video_room", getFirstInterestLanguage())

    /**
     * 获取默认的用户翻译配置
     */
    val defaultTranslateLangConfig: TranslateLangConfig
        get() = TranslateLangConfig(
            getIdentity(),
            getFirstNativeLanguage(),
            getFirstInterestLanguage()
        )

    /**
     * 获取指定用户翻译配置信息
     */
    fun getTranslateLangConfig(targetUid: String?, targetNativeLang: LanguageInfo?): TranslateLangConfig {
        val translateLangConfig = KvStore.getString("translate_lang_config")!!
        // An empty string means nothing has been saved yet, or an earlier parse failure wiped the
        // stored map.
        if (translateLangConfig.isNotEmpty()) {
            try {
                // 尝试获取保存的数据
                val type = object : TypeHolder<HashMap<String?, TranslateLangConfig?>>() {
                }.type
                // The map is keyed by target user id. videoRoomTranslateConfig uses the fixed key
                // "video_room".
                val languageMap: HashMap<String?, TranslateLangConfig?>? = JsonHelper.fromJsonType(
                    translateLangConfig,
                    type
                )
                // 如果有保存的数据就直接返回
                val config = languageMap?.get(targetUid)
                // A saved config is returned as it is, and targetNativeLang is ignored.
                if (config != null) {
                    return config
                }
                // 如果在所有已保存的语言配置信息中没有包含当前指定用户的语言信息，则创建新的语言配置信息
                return TranslateLangConfig(
                    targetUid,
                    getFirstNativeLanguage(),
                    targetNativeLang
                )
            } catch (e: Exception) {
                // 清空保存数据
                KvStore.put("translate_lang_config", "")
                // Because the stored map is cleared above, the next call takes the empty branch
                // instead of failing again.
                LogHelper.logError(TAG, "getTranslateLangConfig failure " + e.message)
            }
            // 出现异常时使用默认的翻译配置信息
            return TranslateLangConfig(
                targetUid,
                getFirstNativeLanguage(),
                targetNativeLang
            )
        } else {
            // 第一次，接口还未返回的时候采用默认的配置信息
            return TranslateLangConfig(
                targetUid,
                getFirstNativeLanguage(),
                targetNativeLang
            )
        }
    }

    /**
     * 保存指定用户的翻译配置
     */
    fun putTranslateLangConfig(translateLangConfig: TranslateLangConfig?) {
        // Configs with an empty uid, or with the user's own identity, are never stored.
        if (translateLangConfig == null || translateLangConfig.targetUid.isNullOrEmpty()
            || translateLangConfig.targetUid == getIdentity()
        ) {
            return
        }
        try {
            var dataStr = KvStore.getString("translate_lang_config")
            val languageMap: HashMap<String?, TranslateLangConfig?>
            if (dataStr.isNullOrEmpty()) {
                languageMap = HashMap(2)
            } else {
                val type = object : TypeHolder<HashMap<String?, TranslateLangConfig?>>() {
                }.type
                // A null parse result starts a fresh map, so the previously stored entries are
                // lost.
                languageMap = JsonHelper.fromJsonType(
                    dataStr, type
                ) ?: HashMap(2)
            }
            // Overwrites any earlier entry for the same uid. The whole map is serialized again on
            // each save.
            languageMap.put(translateLangConfig.targetUid, translateLangConfig)
            dataStr = JsonHelper.toJson(languageMap)
            KvStore.put("translate_lang_config", dataStr)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "putTranslateLangConfig failure " + e.message)
        }
    }

    // ==================== 数据转换 ====================

    /**
     * 创建本地用户信息
     */
    private fun createLocalUserInfo(userInfo: UserInfo?): LocalUserInfo? {
        // A null result here is stored by putUserInfo as null in MMKV and "" in SpHelper.
        if (userInfo == null) {
            return null
        }
        return try {
            // The registerTime conversion happens inside this try. If it throws, the error is
            // logged and null is returned, so no local info is persisted.
            LocalUserInfo(
                userInfo.identity,
                getAccessToken(),
                userInfo.nickName,
                userInfo.getHeadUrl(),
                userInfo.countryCode,
                userInfo.gender,
                userInfo.skilledLanguages,
                userInfo.learnLanguages,
                TimeUtils.stringToSeconds(userInfo.registerTime),
                userInfo.nobleRanking,
                userInfo.mobile,
                userInfo.flagCnm,
                userInfo.hasPermission(),
                userInfo.isVipActive,
                userInfo.loverIdentity
            )
        } catch (error: Exception) {
            LogHelper.logError(
                "CatchUtils", "createLocalUserInfo failure error = " + error.message
            )
            null
        }
    }

    /** 获取用户即时聊天内部编号Id */
    fun getImId(): String {
        // Returns the stored IM id using KvStore's default for a missing key.
        return KvStore.getString("im_id")
    }

    /** 保存用户即时聊天内部编号Id */
    fun putImId(imId: String?) {
        KvStore.put("im_id", imId)
    }

    /** 获取兴趣语言列表 */
    val interestLanguages: List<LanguageInfo>
        get() {
            val userInfoTest = userInfo
            // Returns a new empty list when there is no profile or the list is null.
            return userInfoTest?.learnLanguages ?: ArrayList()
        }

    /**
     * 是否已经加入到白名单中
     */
    val isAllowedByUserInfo: Boolean
        get() {
            val userInfoTest = userInfo
            return userInfoTest != null && userInfoTest.isSpecialId
        }

    /**
     * 用户资料是否新鲜 （根据注册时间判定）
     */
    val isUserInfoFresh: Boolean
        get() {
            // 如果缓存时间为空，计算并缓存注册时间
            val registeredTime = cachedTimeMillis ?: run {
                // With no registerTime the result is false and nothing is cached, so the next call
                // checks again.
                val registerTime = userInfo?.registerTime
                if (registerTime.isNullOrEmpty()) {
                    return false
                }
                // The value stays cached until putUserInfo(null) clears it. A non-null profile
                // with a changed registerTime is not re-read.
                TimeUtils.stringToSeconds(registerTime).also {
                    cachedTimeMillis = it
                }
            }

            val currentTime = TimeFormatHelper.getServerTimeSeconds()
            // validityPeriodSeconds is set once from SpHelper.getNewUserJudgeTime() in days. For
            // example, 7 gives 7 * 24 * 3600 = 604800, so a user registered 500000 seconds ago is
            // still fresh.
            return (currentTime - registeredTime) < validityPeriodSeconds
        }

    // ==================== 调用方使用的名称 ====================
    // Values their callers read about the user.

    fun getAvatar(): String = userInfo?.getHeadUrl() ?: ""

    /**
     * Reads the profile's isVipExpiringSoon flag and does not use the three-day calculation in
     * isVipExpireNotifyShow.
     */
    fun isMembershipExpiringSoon(): Boolean = userInfo?.isVipExpiringSoon == true

    /**
     * Uses the same hasPermission() check as isVip.
     */
    fun isAdmin(): Boolean = userInfo?.hasPermission() == true

    /** Whether the user's VIP is active now. */
    fun hasActiveStatus(): Boolean = accountStatus == 1
}
