package app.model

import o8.c_2

/**
 * 好奇人数
 */
data class RoomMysticCuriousNumInfo(
    @c_2("num") val num: Int
) {
    val numValue: Int get() = num
}
