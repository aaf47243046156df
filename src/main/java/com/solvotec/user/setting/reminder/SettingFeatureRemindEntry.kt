package com.solvotec.user.setting.reminder

/**
 * Settings entries that show a "new" mark until the user has opened them once.
 */
enum class SettingFeatureRemindEntry(val key: String) {
    APP_LANGUAGE("app_language"),
}
