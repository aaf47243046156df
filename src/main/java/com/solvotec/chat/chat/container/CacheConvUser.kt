/*
 * Looks up a stored user by conversation id; a null id returns null.
 */
package com.solvotec.chat.chat.container

import app.chat.entity.ConvUserInfo
import app.storage.RoomDbHelper

suspend fun cacheConvUser(convId: String?): ConvUserInfo? {
    return RoomDbHelper.getUserById(convId ?: return null)
}
