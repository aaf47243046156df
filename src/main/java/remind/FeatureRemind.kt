package remind

import app.log.KvStore
import com.solvotec.user.setting.reminder.SettingFeatureRemindEntry

/**
 * The "new" marks of settings entries: an entry is marked until the user has opened it once
 * (markEntryShown), and the settings button on the homepage is marked until the settings page has
 * been opened (reset) while some entry is still marked.
 */
object FeatureRemindManager {
    private const val PREFIX = "feature_remind_shown_"
    private const val KEY_SETTINGS_VISITED = "feature_remind_settings_visited"

    @JvmStatic
    fun shouldRemind(entry: SettingFeatureRemindEntry): Boolean = !KvStore.getBoolean(PREFIX + entry.key, false)

    @JvmStatic
    fun markEntryShown(entry: SettingFeatureRemindEntry) = KvStore.putBoolean(PREFIX + entry.key, true)

    /** The settings page was opened: the homepage's settings mark goes away. */
    @JvmStatic
    fun reset() = KvStore.putBoolean(KEY_SETTINGS_VISITED, true)

    /** Whether the homepage's settings button shows the "new" mark. */
    @JvmStatic
    fun hasNewTip(): Boolean =
        !KvStore.getBoolean(KEY_SETTINGS_VISITED, false) && SettingFeatureRemindEntry.values().any { shouldRemind(it) }
}

/** The settings marks (FeatureRemindManager) under the name the language page imports. */
typealias SettingRemindHelper = FeatureRemindManager
