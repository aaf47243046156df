/*
 * Downloads the users in userIdList and returns without changing anything if the request fails.
 * Each returned user becomes sender info, with its manager role and alias, in mGroupSenderMap. Its
 * bubble is then copied onto the locally cached users, which are saved. Only after that are the
 * requested users' sender infos sent to the View.
 */
package com.solvotec.chat.chat.container

import app.common.flow.ApiResult
import app.message.MsgSenderInfo
import app.model.ConvUserList
import app.model3.BubbleDbInfo
import app.storage.UserAliasHelper
import app.storage.UserRepository
import net.NetData

/**
 * 使用 [userIdList] 拉取群聊用户信息，更新 [mGroupSenderMap] 与本地用户的气泡信息，并通知 View 刷新发送者信息.
 */
internal suspend fun ChatContainerPresenter.completeGroupMsgSenderInfo(userIdList: List<String>) {
    // 下载群聊用户信息
    val batchRes = NetData.Chat.fetchBatchUsers(userIdList = userIdList)

    // 获取失败时直接返回
    if (batchRes is ApiResult.Failure) return
    // Any result that is not a Failure is cast to Success.
    val batchOut = (batchRes as ApiResult.Success<ConvUserList>).data

    // 从缓存 获取 所有群聊用户
    val dbConvUserInfoList = loadConvUserDbList(userIdList = userIdList)

    // 获取用户别名映射表
    val userAlias = UserAliasHelper.getAliases(userIds = userIdList)

    // 组装所有群聊用户对象, 以及气泡
    val bubbleAll = mutableMapOf<String, BubbleDbInfo?>()
    // A null user list adds nothing, and users missing from the response keep any older entry in
    // mGroupSenderMap.
    for (user in batchOut.usersValue.orEmpty()) {
        val userId = user.identity

        // 组装发送者信息（含群管理身份与别名）并存入 mGroupSenderMap
        val senderInfo = formatConvUserToMsgSender(user, mManagerMap[user.identity])
        senderInfo.alias = userAlias?.get(user.identity)
        mGroupSenderMap[userId] = senderInfo

        // 获取气泡信息
        val bubbleValue = user.bubble
        bubbleAll[user.identity] = if (bubbleValue != null) {
            BubbleDbInfo(
                dressId = bubbleValue.dressId,
                resource = bubbleValue.resource,
                fontColor = bubbleValue.getPropertyValue("font_color"),
                pic = bubbleValue.getPropertyValue("left_pic_android"),
                fontMentionColor = bubbleValue.getPropertyValue("font_mention_color"),
            )
        } else {
            null
        }
    }

    // 更新气泡信息
    for (convUserInfo in dbConvUserInfoList) {
        // The lookup gives null both for a user without a bubble and for a cached user absent from
        // the response, so both end up with no bubble.
        convUserInfo.bubbleInfo = bubbleAll[convUserInfo.identity]
    }
    // 异步持久化群聊用户信息
    UserRepository.saveUsersAsync(dbConvUserInfoList)

    // 收集本次涉及用户的发送者信息并通知 View
    val updatedUserInfoMap = mutableMapOf<String, MsgSenderInfo>()
    for (userId in userIdList) {
        val senderInfo = mGroupSenderMap[userId] ?: continue
        // Entries left from earlier calls are included too, and a null id throws here.
        updatedUserInfoMap[senderInfo.id!!] = senderInfo
    }
    if (updatedUserInfoMap.isEmpty()) return
    mView?.updateGroupMsgSenderInfo(senderInfoMap = updatedUserInfoMap)
}
