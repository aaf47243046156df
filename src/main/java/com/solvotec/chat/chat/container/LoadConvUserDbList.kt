package com.solvotec.chat.chat.container

import app.chat.entity.ConvUserInfo
import app.helper.AppScopeHelper
import app.storage.UserRepository
import kotlinx.coroutines.withContext

/**
 * 查询会话用户缓存。
 */
internal suspend fun ChatContainerPresenter.loadConvUserDbList(
    userIdList: List<String>,
): List<ConvUserInfo> = withContext(AppScopeHelper.commonDispatcher) { UserRepository.getUsers(userIdList) }
