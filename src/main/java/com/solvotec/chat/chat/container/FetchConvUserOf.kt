/*
 * Re-reads a user from local storage by its identity only, so the other fields of the passed
 * object are ignored.
 */
package com.solvotec.chat.chat.container

import app.chat.entity.ConvUserInfo
import app.storage.UserRepository

/**
 * 获取指定 [user] 的 db 对象，并返回.
 */
internal fun ChatContainerPresenter.fetchConvUserOf(user: ConvUserInfo): ConvUserInfo? {
    return UserRepository.getUser(user.identity)
}
