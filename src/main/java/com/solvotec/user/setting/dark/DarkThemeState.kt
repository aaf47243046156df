package com.solvotec.user.setting.dark

/**
 * The dark mode choice on the settings screen: follow the system, or always dark or light.
 */
enum class DarkThemeState {
    SYSTEM,
    DARK,
    LIGHT,
}
