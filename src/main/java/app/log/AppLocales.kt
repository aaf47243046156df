package app.log

import androidx.core.os.LocaleListCompat

/**
 * The app's own language list, kept in KvStore; an empty list means the app follows the system
 * language. Stands where AppCompat's per-app locales are not available.
 */
object AppLocales {

    private const val KEY = "app_locales_tags"

    fun getApplicationLocales(): LocaleListCompat =
        LocaleListCompat.forLanguageTags(KvStore.getString(KEY, ""))

    fun setApplicationLocales(locales: LocaleListCompat) {
        KvStore.putString(KEY, locales.toLanguageTags())
    }
}
