/*
 * Decides, saves and applies the app's UI language. One of two strategies is picked once per
 * process from a stored flag: V1 routes changes through LanguageUtils, and V2 through an
 * application-wide locale list. initAppLang and applyLocalLang turn a short language code into a
 * Locale and apply it. wrapContext and applyActivityLocale read the saved locale back for a given
 * context or activity. Two stored values are kept in step: the short code under app_language,
 * mirrored in currentLang, and a language$country string in SpHelper that parseLocale turns back
 * into a Locale.
 */
package app.log

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.base.BaseApplication
import app.helper.SpHelper
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume

object AppLangHelper {

    /**
     * Read once on first use and cached, so later changes to the stored mode are not seen by this
     * process.
     */
    private val appLangBelow33Lazy = lazy { readAppLangBelow33Mode() }

    private val appLangBelow33Mode: Int get() = appLangBelow33Lazy.value

    /**
     * Only mode value 1 counts as enabled; any other value, including 0, reads as false.
     */
    val isAppLangBelow33Mode: Boolean get() = appLangBelow33Mode == 1

    const val TAG = "AppLangHelper"

    /** 跟随系统语言时保存的标记值 */
    const val SYSTEM_LANG = "System"

    /**
     * The V1 strategy reports this as its applied locale; it is declared nullable, so callers must
     * allow for no locale.
     */
    val appLocale: Locale?
        get() {
            return LanguageUtils.getAppliedLanguage()
        }
    /**
     * Computed once by queryDeviceLang and cached, so a later change of the device language is not
     * reflected in this process.
     */
    private val systemLangLazy: Lazy<String> = lazy { queryDeviceLang() }
    /**
     * SYNCHRONIZED, so concurrent first callers share one strategy instance; the V1/V2 choice then
     * stays fixed for the life of the process.
     */
    private val strategyLazy: Lazy<AppLangStrategy> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createStrategy() }

    private val strategy: AppLangStrategy get() = strategyLazy.value

    /**
     * Short code such as en or in, loaded from storage when the object is first touched and
     * defaulting to en; saveLang keeps it equal to the stored value.
     */
    var currentLang: String = KvStore.getString(KEY_LANGUAGE, ENGLISH)

    private const val KEY_LANGUAGE = "app_language"
    private const val ENGLISH = "en"
    private const val CHINESE = "zh"
    private const val THAI = "th"
    private const val VIETNAMESE = "vi"
    private const val INDONESIAN = "in"
    private const val JAPANESE = "ja"
    private const val KOREAN = "ko"
    private const val ARABIC = "ar"
    private const val SPANISH = "es"

    /**
     * 系统语言
     */
    val systemLang: String
        get() = lazySystemLang

    private val lazySystemLang: String
        get() = systemLangLazy.value

    val systemLocale: Locale
        get() = LanguageUtils.getSystemLanguage()

    // ==================== 策略工厂 ====================

    private fun createStrategy(): AppLangStrategy {
        val useV1 = SpHelper.isAppLangAdapterV1
        LogHelper.instance.logInfo(TAG, "AppLangStrategy use V1?: $useV1")
        return if (useV1) AppLangStrategyV1() else AppLangStrategyV2()
    }

    private fun readAppLangBelow33Mode(): Int {
        val mode = SpHelper.appLangBelow33AdapterMode
        LogHelper.instance.logInfo(TAG, "appLangBelow33AdapterMode : $mode")
        return mode
    }

    /** 查询设备语言（API 33+ 优先使用 LocaleManager，否则回退到系统 Locale） */
    private fun queryDeviceLang(): String {
        // Yields only the language part, e.g. zh for a zh-CN device. The fallback to
        // systemLocale's language applies below API 33, when LocaleManager is missing, when its
        // list is empty, or when the call throws and tryRun returns null.
        return tryRun("queryDeviceLang") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val systemLocales = BaseApplication.getInstance()
                    .getSystemService(LocaleManager::class.java)?.systemLocales
                if (systemLocales != null && !systemLocales.isEmpty) systemLocales.get(0).language else null
            } else {
                null
            }
        } ?: systemLocale.language
    }

    // ==================== 策略接口 ====================

    interface AppLangStrategy {
        /** 获取当前应用语言 */
        fun getAppliedLocale(): Locale?

        /** 检查是否已应用指定 Locale */
        fun isLocaleApplied(locale: Locale): Boolean

        /** 对 Activity 应用语言 */
        fun applyToActivity(activity: Activity, locale: Locale)

        /** 创建带指定语言的 Context（不修改全局状态） */
        fun createLocaleContext(context: Context?, locale: Locale): Context?

        /** 应用语言并回调完成 */
        fun applyLocaleWithCallback(locale: Locale, onComplete: () -> Unit)

        /** 保存语言到 Application 层 */
        fun saveLocale(locale: Locale?)
    }

    // ==================== V1 策略实现（LanguageUtils） ====================

    class AppLangStrategyV1 : AppLangStrategy {

        override fun getAppliedLocale(): Locale? = appLocale

        override fun isLocaleApplied(locale: Locale): Boolean {
            // Checks the stored language$country string, not the live configuration. A stored
            // System value or an unparsable string counts as nothing applied, so the result is
            // false.
            val current = SpHelper.getCurrentAppLocal()
            val appliedLocale = if (isSystemLang(current)) null else parseLocale(current)
            return appliedLocale != null
                    && locale.language == appliedLocale.language
                    && locale.country == appliedLocale.country
        }

        override fun applyToActivity(activity: Activity, locale: Locale) {
            setContextLocale(activity, locale)
        }

        override fun createLocaleContext(context: Context?, locale: Locale): Context? {
            if (context == null) return null
            val config = Configuration()
            // A new Configuration starts with fontScale 1; 0 leaves it unset in the override, so
            // the created context keeps the base font scale and only the locale changes.
            config.fontScale = 0f
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }

        override fun applyLocaleWithCallback(locale: Locale, onComplete: () -> Unit) {
            // onComplete runs when the LanguageUtils consumer is called, and the consumer's
            // Boolean argument is ignored.
            changeLocaleAsync(locale) { onComplete.invoke() }
        }

        override fun saveLocale(locale: Locale?) {
            // V1 cannot clear a choice, so null (follow system) is applied as the current system
            // locale.
            changeLocale(locale ?: systemLocale, false)
        }
    }

    // ==================== V2 策略实现（AppCompat setApplicationLocales） ====================

    class AppLangStrategyV2 : AppLangStrategy {

        override fun getAppliedLocale(): Locale? {
            // Only the first entry counts as the applied locale, and an empty list means none is
            // set.
            val appLocales = AppLocales.getApplicationLocales()
            if (appLocales.isEmpty) return null
            return appLocales.get(0)
        }

        override fun isLocaleApplied(locale: Locale): Boolean {
            val appliedLocales = AppLocales.getApplicationLocales()
            if (appliedLocales.isEmpty) return false
            val appliedLocale = appliedLocales.get(0) ?: return false
            // Only language and country are compared, so extensions such as the Arabic nu-latn
            // keyword do not affect the result.
            return locale.language == appliedLocale.language
                    && locale.country == appliedLocale.country
        }

        override fun applyToActivity(activity: Activity, locale: Locale) {
            // The locale passes through its language tag, so extensions like nu-latn reach the
            // list. Below API 33, the application resources are also patched directly.
            val localeList = LocaleListCompat.forLanguageTags(locale.toLanguageTag())
            AppLocales.setApplicationLocales(localeList)
            updateResourcesLocale(locale)
        }

        override fun createLocaleContext(context: Context?, locale: Locale): Context? {
            if (context == null) return null
            val config = Configuration()
            config.fontScale = 0f
            config.setLocales(LocaleList(locale))
            return context.createConfigurationContext(config)
        }

        override fun applyLocaleWithCallback(locale: Locale, onComplete: () -> Unit) {
            // This runs synchronously: the resources are patched (no change on API 33+), then
            // onComplete runs before returning.
            updateResourcesLocale(locale)
            onComplete.invoke()
        }

        override fun saveLocale(locale: Locale?) {
            val localeList = if (locale != null) {
                LocaleListCompat.forLanguageTags(locale.toLanguageTag())
            } else {
                // An empty list means follow the system; below API 33 the resources are then
                // switched to the system locale.
                LocaleListCompat.getEmptyLocaleList()
            }
            AppLocales.setApplicationLocales(localeList)
            updateResourcesLocale(locale ?: systemLocale)
        }
    }

    // ==================== 统一公共方法 ====================

    /**
     * 同步初始化语言入口（suspend 版本）
     * 系统语言 -> 本地持久语言 -> 策略应用语言 -> 确保资源更新后才返回
     */
    suspend fun initAppLang(): Unit = suspendCancellableCoroutine { cont ->
        //系统默认语言
        LogHelper.instance.logInfo(TAG, "Locale.getDefault() " + Locale.getDefault())
        val systemLang = systemLang
        LogHelper.instance.logInfo(TAG, "systemLang $systemLang")

        // 获取本地持久语言并保存
        val localLanguage = KvStore.getString(
            KEY_LANGUAGE,
            when {
                // This table only supplies the default for when nothing is stored yet. Matches are
                // by prefix, except Thai, which must be exactly th. For example, a device es gives
                // es, while de falls through to en.
                systemLang.isEmpty() -> ENGLISH
                systemLang.startsWith(CHINESE) -> CHINESE
                systemLang == THAI -> THAI
                systemLang.startsWith(VIETNAMESE) -> VIETNAMESE
                systemLang.startsWith(INDONESIAN) -> INDONESIAN
                systemLang.startsWith(JAPANESE) -> JAPANESE
                systemLang.startsWith(KOREAN) -> KOREAN
                systemLang.startsWith(ARABIC) -> ARABIC
                systemLang.startsWith(SPANISH) -> SPANISH
                else -> ENGLISH
            }
        )
        LogHelper.instance.logInfo(TAG, "localLanguage $localLanguage")
        // Writing the value back fixes the first launch's device-derived default, so later
        // launches read it instead of recomputing.
        saveLang(localLanguage) // 保存到 preferences 中
        val local = when (localLanguage) {
            // Chinese maps to zh_CN and Thai to th_TH, so they are stored as zh$CN and th$TH; the
            // rest have no country, e.g. vi$.
            CHINESE -> Locale.SIMPLIFIED_CHINESE
            THAI -> Locale("th", "TH")
            VIETNAMESE -> Locale.forLanguageTag(VIETNAMESE)
            INDONESIAN -> Locale.forLanguageTag(INDONESIAN)
            JAPANESE -> Locale.forLanguageTag(JAPANESE)
            KOREAN -> Locale.forLanguageTag(KOREAN)
            ARABIC -> Locale.forLanguageTag(ARABIC).withLatinDigits()
            SPANISH -> Locale.forLanguageTag(SPANISH)
            else -> Locale.US
        }
        LogHelper.instance.logInfo(TAG, "local ${local.language} AppliedLanguage ${strategy.getAppliedLocale()}")
        // 应用语言
        if (strategy.isLocaleApplied(local)) {
            LogHelper.instance.logInfo(TAG, "sInitLang local is not deffer")
            strategy.applyLocaleWithCallback(local) {
                // 确保语言确实应用后再恢复协程
                LogHelper.instance.logInfo(TAG, "ensureLocale result success")
                cont.resume(Unit)
            }
        } else {
            LogHelper.instance.logInfo(TAG, "sInitLang applyLanguage local $local")
            applyLocale(local)
            cont.resume(Unit)
        }
    }

    /**
     * 字符串转 Locale（格式为 language$country）
     */
    private fun parseLocale(str: String): Locale? {
        LogHelper.instance.logInfo(TAG, "string2LocaleReal $str")
        return try {
            // The string is split at the first $: zh$CN gives Locale(zh, CN) and vi$ gives
            // Locale(vi) with an empty country. With no $, the index is -1, substring throws, and
            // null is returned.
            val index = str.indexOf("$")
            Locale(
                str.substring(0, index),
                str.substring(index + 1)
            ).withLatinDigits()
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG ,"string2LocaleReal str $str error $e")
            null
        }
    }

    /**
     * 异步切换应用语言（V1 策略使用）
     */
    fun changeLocaleAsync(destLocale: Locale, consumer: Utils.Consumer<Boolean>?) {
        LanguageUtils.updateAppContextLanguage(destLocale, consumer)
    }

    /**
     * 同步切换应用语言（V1 策略使用）
     */
    fun changeLocale(destLocale: Locale, isRelaunchApp: Boolean) {
        LanguageUtils.applyLanguage(destLocale, isRelaunchApp)
    }

    // ==================== 工具方法 ====================

    /** 检查是否使用跟随系统语言 */
    private fun isSystemLang(currentAppLocal: String): Boolean =
        currentAppLocal == SYSTEM_LANG

    /** 更新应用 Resources 的 Locale（API < 33） */
    private fun updateResourcesLocale(locale: Locale) {
        // This acts only below API 33, and only when language or country differs from the first
        // locale of the application resources, so repeat calls with the same locale change
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val appContext = BaseApplication.getInstance()
            val currentLocale = appContext.resources.configuration.locales.get(0)
            if (currentLocale.language != locale.language
                || currentLocale.country != locale.country
            ) {
                LogHelper.instance.logInfo(
                    TAG,
                    "updateAppResourcesLocale ${currentLocale} -> $locale"
                )
                setContextLocale(appContext, locale)
            }
        }
    }

    /** 设置指定 Context 的 Locale（LanguageUtils 的 Kotlin 封装） */
    fun setContextLocale(context: Context, destLocale: Locale) {
        val resources = context.resources
        // The locale is set on the resources' configuration and pushed back through the deprecated
        // updateConfiguration, so later lookups on these resources use destLocale.
        val config = resources.configuration
        config.setLocale(destLocale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** 保存语言偏好 */
    private fun saveLang(lang: String) {
        // Storage is written first, then the in-memory copy, so currentLang matches what the next
        // launch will read.
        KvStore.putString(KEY_LANGUAGE, lang)
        currentLang = lang
    }

    private fun Locale.withLatinDigits(): Locale {
        // Non-Arabic locales, and any locale below API 28, are returned unchanged. Otherwise ar
        // becomes ar-u-nu-latn, selecting Latin digits; if the builder fails, the error is logged
        // and the original is kept.
        if (language != ARABIC || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return this
        return try {
            Locale.Builder()
                .setLocale(this)
                .setUnicodeLocaleKeyword("nu", "latn")
                .build()
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG, "withLatinDigits error $e")
            this
        }
    }

    /**
     * 对 Activity 应用语言
     */
    fun applyActivityLocale(activity: Activity) {
        val current = SpHelper.getCurrentAppLocal()
        // If nothing is stored, the value is System, or the string cannot be parsed, the activity
        // is left untouched.
        if (current.isEmpty()) return
        val locale = (if (isSystemLang(current)) null else parseLocale(current)) ?: return
        strategy.applyToActivity(activity, locale)
    }

    /**
     * 应用本地语言
     */
    fun applyLocalLang(lang: String) {
        LogHelper.instance.logInfo(TAG, "applyLocalLang $lang")
        saveLang(lang)
        // This is the same code-to-locale table as initAppLang, except that Thai has no country
        // here, so it is stored as th$ rather than th$TH.
        val local = when (lang) {
            CHINESE -> Locale.SIMPLIFIED_CHINESE
            THAI -> Locale.forLanguageTag("th")
            VIETNAMESE -> Locale.forLanguageTag("vi")
            INDONESIAN -> Locale.forLanguageTag("in")
            JAPANESE -> Locale.forLanguageTag("ja")
            KOREAN -> Locale.forLanguageTag("ko")
            ARABIC -> Locale.forLanguageTag("ar").withLatinDigits()
            SPANISH -> Locale.forLanguageTag("es")
            else -> Locale.US
        }

        // 已应用则跳过
        if (strategy.isLocaleApplied(local)) {
            LogHelper.instance.logInfo(TAG, "applyLang local is not deffer locale: $local")
            return
        }
        applyLocale(local)
    }

    /**
     * 持久化并应用语言（统一入口）
     * 1. 持久化语言偏好到 SpHelper
     * 2. 由当前策略保存语言
     */
    private fun applyLocale(locale: Locale?) {
        // The locale is stored as language$country, the format parseLocale reads back: Locale.US
        // becomes en$US, and null becomes System.
        SpHelper.setCurrentAppLocal(
            if (locale != null) {
                "${locale.language}$${locale.country}"
            } else {
                SYSTEM_LANG
            }
        )
        // The string is saved before the strategy applies the locale, so wrapContext and
        // applyActivityLocale, which read it, see the new value.
        strategy.saveLocale(locale)
    }

    /**
     * Attach 上下文时修正语言
     */
    fun wrapContext(context: Context?): Context? {
        val current = SpHelper.getCurrentAppLocal()
        if (current.isEmpty()) {
            return context
        }
        // Follow-system and unparsable values return the context unchanged, so no override is
        // layered on top.
        val targetLocale = if (isSystemLang(current)) {
            return context
        } else {
            val parsed = parseLocale(current) ?: return context
            parsed
        }
        // The strategy returns null when context is null.
        return strategy.createLocaleContext(context, targetLocale)
    }

    val langCode: String
        get() {
            // The stored code is mapped to the returned code. They are the same except for
            // Indonesian, stored as in but returned as id; unknown codes give en.
            return when (currentLang) {
                ARABIC -> "ar"
                ENGLISH -> "en"
                THAI -> "th"
                SPANISH -> "es"
                VIETNAMESE -> "vi"
                INDONESIAN -> "id"
                KOREAN -> "ko"
                JAPANESE -> "ja"
                CHINESE -> "zh"
                else -> "en"
            }
        }

    val isChineseLang: Boolean get() = CHINESE == currentLang

    // The same values in the function form that most callers use.
    @JvmName("langCodeOf")
    fun getLangCode(): String = langCode

    @JvmName("currentLangOf")
    fun getCurrentLang(): String = currentLang

    @JvmName("systemLangOf")
    fun getSystemLang(): String = systemLang

    @JvmName("isChineseLangOf")
    fun isChineseLang(): Boolean = isChineseLang

    /** The app language as stored ("in" for Indonesian), as the server's language maps key it. */
    fun getAppLanguage(): String = currentLang
}
