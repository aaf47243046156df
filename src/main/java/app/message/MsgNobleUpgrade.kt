package app.message

import o8.c_2

/**
 * nobleLevel has no default, so every construction must supply a level.
 */
data class MsgNobleUpgrade(
    @c_2("noble_level")
    val nobleLevel: Int,
)
