package com.solvotec.room.entity

/**
 * Why a mystic member's real identity is shown in the room: by their own choice, or forced
 * because their mystic privilege was banned or has expired. type is the server's code.
 */
enum class MysticAppearType(val type: Int) {
    ACTIVE(1),
    FORCE_BY_PRIVILEGE_BANNED(2),
    FORCE_BY_PRIVILEGE_EXPIRE(3),
}
