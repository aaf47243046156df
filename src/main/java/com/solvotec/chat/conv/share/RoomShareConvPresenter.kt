/*
 * Builds the conversation list for a share screen. It waits until the online-status view model's
 * count flow emits 2, then loads the cached acquaintance conversations once. For one-to-one chats
 * it asks NetData for online and stranger flags, and it joins local user, group and alias data on
 * a background dispatcher. Each conversation becomes a C2C, group or community item, and the
 * finished list goes to the view. Empty input shows an empty list, and a failed query shows the
 * failure message with no list.
 */
package com.solvotec.chat.conv.share

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import com.solvotec.commonbase.base.BasePresenterImp
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import kotlinx.coroutines.withContext
import netdata.NetData
import app.onlinestate.OnlineStatusViewModel
import app.common.flow.ApiResult
import app.storage.UserAliasHelper

class RoomShareConvPresenter : BasePresenterImp<ShareConvContract.View2>(),
    ShareConvContract.Presenter {

    /**
     * Set before the load coroutine starts, so later emissions of 2 cannot start a second load.
     */
    private var loaded = false

    /**
     * Fetched on first use through the application as the view model store owner.
     */
    private val appImVm by lazy {
        ViewModelProvider(BaseApplication.getInstance()).get(OnlineStatusViewModel::class.java)
    }

    override fun loadConvList() {
        doOnCoroutine {
            // The collection keeps running after the load; each emission is checked, but only the
            // first 2 triggers loading.
            appImVm.count.collect { state ->
                //状态为2且尚未加载时加载会话
                if (state == 2 && !loaded) {
                    loadConvData()
                }
            }
        }
    }

    private fun loadConvData() {
        loaded = true
        doOnCoroutine {
            // Reads the flow's current value only once, dropping greet and system conversations;
            // later changes do not refresh this list.
            val convList = ConvDataSource.acquaintanceListFlowPublic.value
                ?.filter { !it.isGreet && !it.isSystemConversation }
            if (convList.isNullOrEmpty()) {
                showLoadSuccess()
                mView?.showConvList(emptyList())
                return@doOnCoroutine
            }
            val list = ArrayList<ConversationItem>()
            //用户信息与群信息
            val userIdList = convList.filter { it.isC2C }.map { it.convId }
            val r = NetData.queryGroups(userIdList)
            if (r is ApiResult.Failure) {
                showLoadFailure(r.exception.message)
                return@doOnCoroutine
            }
            r as ApiResult.Success
            val data = r.data
            withContext(AppScopeHelper.commonDispatcher) {
                val groupMap =
                    ConvAttachInfoHelper.queryGroupByIds(convList.filter { it.isGroup || it.isCommunity }
                        .map { it.convId })
                val userMap = ConvAttachInfoHelper.queryUserByIds(userIdList)
                val aliasMap = UserAliasHelper.getAliases(userIdList)
                convList.forEach {
                    val emojiContent = EmojiManager.toEmojiText(it.contentText, 18)
                    val userInfo = userMap[it.convId]
                    val groupInfo = groupMap[it.convId]

                    val item = when {
                        it.isC2C -> {
                            // A non-empty alias wins. An empty or missing alias falls back to the
                            // user's nickname, then to the conversation name. For example, alias
                            // "" with no user info gives convName.
                            val ali = aliasMap?.get(it.convId)
                            val name = if (!ali.isNullOrEmpty()) {
                                ali
                            } else if (ali != null) { //有ali，但是为空字符串，使用昵称
                                userInfo?.nickname ?: it.convName
                            } else {
                                if (userInfo != null) userInfo.nickname else it.convName
                            }
                            // A missing online entry counts as 0, so offline. Talked is true only
                            // when the strangers map holds exactly 1.
                            val online = (data.isOnline?.get(it.convId) ?: 0) == 1
                            val talked = data.strangers?.get(it.convId) == 1
                            ConversationItem.C2cItem(
                                it.convId,
                                emojiContent,
                                it.isPinned,
                                userInfo?.headUrl ?: it.avatarUrl,
                                name,
                                userInfo?.nationFlag ?: "",
                                it.tipText,
                                it.tipKind,
                                online,
                                talked
                            )
                        }
                        it.isGroup -> {
                            ConversationItem.GroupItem(
                                it.convId,
                                emojiContent,
                                it.isPinned,
                                groupInfo?.avatars ?: listOf(it.avatarUrl),
                                groupInfo?.name ?: it.convName,
                                it.tipText,
                                it.tipKind,
                            )
                        }
                        it.isCommunity -> {
                            ConversationItem.CommunityItem(
                                it.convId,
                                emojiContent,
                                it.isPinned,
                                groupInfo?.faceUrl ?: it.avatarUrl,
                                groupInfo?.name ?: it.convName,
                                it.tipText,
                                it.tipKind,
                            )
                        }
                        else -> {
                            // Conversations that are not C2C, group or community are skipped
                            // rather than shown.
                            null
                        }
                    }
                    if (item != null) {
                        list.add(item)
                    }
                }
            }
            // Runs after the background join returns, back on the coroutine's own context.
            mView?.showConvList(list)
        }
    }
}
