/*
 * Names group-function types by string, and fromType returns CLAN for any input, known or not.
 */
package com.solvotec.chat

enum class GroupFunctionType(val type: String) {
    CLAN(type = "CLAN");

    companion object {
        fun fromType(type: String) = when (type) {
            CLAN.type -> CLAN
            else -> CLAN
        }
    }
}
