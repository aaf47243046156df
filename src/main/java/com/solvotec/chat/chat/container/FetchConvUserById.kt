/*
 * Reads the local user record whose identity equals the given id; the result may be null.
 */
package com.solvotec.chat.chat.container

import app.chat.entity.ConvUserInfo
import app.storage.UserRepository

/**
 * 通过 [id] 用户 id，从本地数据库中获取用户.
 */
internal fun ChatContainerPresenter.fetchConvUserById(id: String): ConvUserInfo? {
    return UserRepository.getUser(id)
}
