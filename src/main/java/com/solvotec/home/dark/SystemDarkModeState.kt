/*
 * Maps system dark-mode codes 0 to 3 to LIGHT, DARK, AUTO and CUSTOM; any other code, including
 * -1, falls back to EXCEPTION.
 */
package com.solvotec.home.dark

/**
 * 系统深色模式状态
 *
 */
enum class SystemDarkModeState(
    val status: Int,
) {

    EXCEPTION(-1),
    LIGHT(0),
    DARK(1),
    AUTO(2),
    CUSTOM(3),
    ;

    companion object {

        fun fromStatus(status: Int): SystemDarkModeState {
            return when (status) {
                0 -> LIGHT
                1 -> DARK
                2 -> AUTO
                3 -> CUSTOM
                else -> EXCEPTION
            }
        }
    }
}
