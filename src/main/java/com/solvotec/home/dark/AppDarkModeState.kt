/*
 * Maps stored app dark-mode codes 0, 1 and 2 to enum values; any other code, including -1, yields
 * UNKNOWN.
 */
package com.solvotec.home.dark

enum class AppDarkModeState(
    val status: Int,
) {
    LIGHT(0),
    DARK(1),
    FOLLOW_SYSTEM(2),
    UNKNOWN(-1),
    ;

    companion object {

        fun fromStatus(state: Int): AppDarkModeState {
            return when (state) {
                0 -> LIGHT
                1 -> DARK
                2 -> FOLLOW_SYSTEM
                else -> UNKNOWN
            }
        }
    }
}
