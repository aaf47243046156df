/*
 * Reports a chosen member to the listener as a nickname and user ID.
 */
package com.solvotec.chat.chat.mention

interface GroupAtMemberCallback {
    fun choose(nickname:String, userId: String)
}
