/*
 * Turns a noble level into display text in two ways. getTitleName picks a bundled string resource
 * for levels 1–9, split by a female flag. getDisplayTitle joins a URL prefix with a per-language
 * value kept in SpHelper. Those values come from the noble_title_data.json asset, which
 * updateTitleDataIfVersionChanged reads in the background at most once per app version code,
 * whenever a display lookup finds nothing. getTitleKey is the one level-and-language-to-key
 * mapping used both for storing and reading.
 */
package app.helper

import app.log.AppLangHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getJsonFromAssets
import app.log.getString
import com.google.gson.reflect.TypeToken
import com.solvotec.commonbase.constant.getAppVersionCode
import com.solvotec.commonbase.dao.resp.NobleTitleInfo
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

object NobleTitleHelper {
    private const val TAG = "NobleTitleHelper"
    /**
     * Set by compareAndSet before a read starts and cleared in the read's finally block, so at
     * most one asset read runs at a time.
     */
    private val loading = AtomicBoolean(false)

    fun getTitleName(level: Int, female: Boolean = false) : String{
        val resId: Int? = if (female){
            when (level) {
                1 -> R.string.noble_title_duchess
                2 -> R.string.noble_title_viscountess
                3 -> R.string.noble_title_queen
                4 -> R.string.noble_title_duchy
                5 -> R.string.noble_title_marchioness
                6 -> R.string.noble_title_countess
                7 -> R.string.noble_title_baroness
                8 -> R.string.noble_title_grand_duchy
                9 -> R.string.noble_title_empress
                else -> null
            }
        }else{
            when(level){
                1 -> R.string.noble_title_duke
                2 -> R.string.noble_title_viscount
                3 -> R.string.noble_title_king
                4 -> R.string.noble_title_prince
                5 -> R.string.noble_title_marquis
                6 -> R.string.noble_title_count
                7 -> R.string.noble_title_lord
                8 -> R.string.noble_title_grand_duke
                9 -> R.string.noble_title_emperor
                else -> null
            }
        }
        // A level outside 1–9 leaves resId null, so the result is an empty string; for example,
        // level 0 gives "".
        return resId?.getString() ?: ""
    }

    /** 获取显示用的称号：前缀 + 称号名称，无称号时返回空字符串 */
    fun getDisplayTitle(nobleLevel: Int): String {
        val sp = SpHelper
        val prefixUrl = sp.getNobleUrlPrefix()
        val lang = AppLangHelper.getCurrentLang()
        val key = getTitleKey(nobleLevel, lang)
        // Only levels 5–9 have keys, so other levels always return empty here; the version check
        // they trigger returns at once after the first read for this version.
        if (key.isNullOrEmpty()) {
            // 没有对应的 key 时，按应用版本尝试重新读取称号数据
            updateTitleDataIfVersionChanged()
            return ""
        }

        val title = sp.getLocalString(key)
        // Until the asynchronous read has stored values, this returns empty; the title appears
        // only on a later call.
        if (title.isNullOrEmpty()) {
            // 称号数据尚未保存时，按应用版本尝试读取称号数据
            updateTitleDataIfVersionChanged()
            return ""
        }
        // No separator is inserted between the prefix and the stored value.
        return prefixUrl + title
    }

    /** 获取对应等级对应语言的 key */
    private fun getTitleKey(nobleLevel: Int, lang: String): String? = when (nobleLevel) {
        // Language codes other than zh, vi, th and in fall back to the _en key.
        5 -> when (lang) {
            "zh" -> "noble_title_marquis_cn"
            "vi" -> "noble_title_marquis_vi"
            "th" -> "noble_title_marquis_th"
            "in" -> "noble_title_marquis_in"
            else -> "noble_title_marquis_en"
        }
        6 -> when (lang) {
            "zh" -> "noble_title_duke_cn"
            "vi" -> "noble_title_duke_vi"
            "th" -> "noble_title_duke_th"
            "in" -> "noble_title_duke_in"
            else -> "noble_title_duke_en"
        }
        7 -> when (lang) {
            "zh" -> "noble_title_emperor_cn"
            "vi" -> "noble_title_emperor_vi"
            "th" -> "noble_title_emperor_th"
            "in" -> "noble_title_emperor_in"
            else -> "noble_title_emperor_en"
        }
        8 -> when (lang) {
            "zh" -> "noble_title_monarch_cn"
            "vi" -> "noble_title_monarch_vi"
            "th" -> "noble_title_monarch_th"
            "in" -> "noble_title_monarch_in"
            else -> "noble_title_monarch_en"
        }
        9 -> when (lang) {
            "zh" -> "noble_title_god_king_cn"
            "vi" -> "noble_title_god_king_vi"
            "th" -> "noble_title_god_king_th"
            "in" -> "noble_title_god_king_in"
            else -> "noble_title_god_king_en"
        }
        else -> null
    }

    fun updateTitleDataIfVersionChanged() {
        val sp = SpHelper
        val lastUpdateVersion = sp.getLastReadNobleTitleVersion()
        val appVersion = getAppVersionCode().toString()
        // Version codes are compared as strings; a match means the asset was already taken for
        // this version.
        if (lastUpdateVersion == appVersion) {
            return
        }

        // Only the caller that flips loading from false to true continues; others return without
        // waiting.
        if (!loading.compareAndSet(false, true)) {
            return
        }

        // The version is recorded before the read begins, so later calls for this version return
        // early whatever the read's outcome.
        sp.setLastReadNobleTitleVersion(appVersion)
        readNobleTitleAsset()
    }

    private fun readNobleTitleAsset() {
        AppScopeHelper.launch {
            try {
                val assetJsonData: String = getJsonFromAssets(fileName = "noble_title_data.json")

                // An empty asset, or a list that parses empty or null, ends the read, and finally
                // still clears loading.
                if(assetJsonData.isEmpty()){
                    return@launch
                }

                val type: Type = object : TypeToken<List<NobleTitleInfo>>() {}.type
                val datas: List<NobleTitleInfo>? = JsonHelper.fromJsonType(assetJsonData, type)
                if (datas.isNullOrEmpty()) {
                    return@launch
                }

                // Each entry is written under all five language keys; for example, level 7 stores
                // nobleTitleUrlZh under noble_title_emperor_cn, and so on.
                val langList = listOf("zh", "en", "th", "vi", "in")
                val sp = SpHelper
                for (titleInfo in datas) {
                    val nobleLevelValue = titleInfo.nobleLevel
                    for (lang in langList) {
                        val key: String? = getTitleKey(nobleLevelValue, lang)
                        val titleValue: String = when (lang) {
                            "zh" -> titleInfo.nobleTitleUrlZh
                            "en" -> titleInfo.nobleTitleUrlEn
                            "th" -> titleInfo.nobleTitleUrlTh
                            "vi" -> titleInfo.nobleTitleUrlVi
                            "in" -> titleInfo.nobleTitleUrlIn
                            else -> titleInfo.nobleTitleUrlEn
                        }
                        // Levels without a key and empty URLs are skipped, leaving any value
                        // already stored under that key.
                        if (key.isNullOrEmpty() || titleValue.isEmpty()) {
                            continue
                        }

                        sp.setLocalString(
                            key,
                            titleValue
                        )
                    }
                }
            } catch (e: Exception) {
                // An exception stops the remaining entries, but values already written stay
                // stored.
                AppLogger.logError(TAG, "readNobleTitleAsset  error : ${e.message}")
            } finally {
                loading.set(false)
            }
        }
    }
}
