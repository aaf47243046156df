/*
 * Loads the current user's own record from local storage, keyed by the identity UserInfoManager
 * reports; the result may be null.
 */
package com.solvotec.chat.chat.container

import app.chat.entity.ConvUserInfo
import app.storage.UserRepository
import com.solvotec.commonbase.utils.UserInfoManager

/**
 * 获取自己存储在本地数据库中的用户对象.
 */
internal fun ChatContainerPresenter.fetchSelfConvUser(): ConvUserInfo? {
    return UserRepository.getUser(UserInfoManager.getIdentity())
}
