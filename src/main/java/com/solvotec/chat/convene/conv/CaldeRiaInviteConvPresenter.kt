/*
 * Builds invite rows from the cached conversation list, keeping only one-to-one, non-system
 * conversations. Each row's title is a non-empty alias if one exists, otherwise the queried
 * nickname, otherwise the conversation name, then cut with truncateNickName(6). A row is marked
 * invited when its id is in selectedIds. The lookups run inside withBackgroundContext and the rows
 * go to the view afterwards; a missing or empty source list is shown as an empty list.
 */
package com.solvotec.chat.convene.conv

import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.helper.EmojiManager
import app.helper.truncateNickName
import helper.withBackgroundContext
import app.room.invite.CaldeRiaInviteConvItemState

class CaldeRiaInviteConvPresenter : BasePresenterImp<CaldeRiaInviteConvContract.View2>(),
    CaldeRiaInviteConvContract.Presenter {
    /**
     * Identities already invited, filled by addIdentities and addIdentity; rows that were built
     * before an addition are not updated here.
     */
    private val selectedIds = mutableSetOf<String>()

    override fun loadInviteConvData() {
        doOnCoroutine {
            val inviteList = ConvDataSource.conversationList.value
            val sourceList = inviteList?.filter {
                return@filter it.isC2C && !it.isSystemConversation
            }
            if (sourceList.isNullOrEmpty()) {
                showLoadSuccess()
                mView?.showData(listOf())
                return@doOnCoroutine
            }
            val identityIds = sourceList.map { it.convId }
            val itemStateList = arrayListOf<CaldeRiaInviteConvItemState>()
            // Copied before the background block so that the loop reads a fixed set and not one
            // that invite events may add to meanwhile.
            val invitedIds = selectedIds.toSet()
            withBackgroundContext {
                val userAttachInfoMap = ConvAttachInfoHelper.queryUserByIds(identityIds)
                val aliasMap = UserAliasHelper.getAliases(identityIds)
                sourceList.forEach {
                    var convName = EmojiManager.toEmojiText(it.contentText, 18)
                    val attachInfo = userAttachInfoMap[it.convId]
                    var title = attachInfo?.nickname ?: it.convName //最新昵称
                    val identity = it.convId
                    val avatarUrl = attachInfo?.headUrl ?: it.avatarUrl
                    aliasMap?.get(it.convId)?.let { alias ->
                        title = alias.ifEmpty { title }//备注
                    }
                    title = title.truncateNickName(6)
                    val iso3166Alpha2 = attachInfo?.getNationFlagOrEmpty() ?: ""
                    val isInvited = invitedIds.contains(identity)
                    itemStateList.add(
                        CaldeRiaInviteConvItemState(
                            identity,
                            avatarUrl,
                            iso3166Alpha2,
                            title,
                            convName,
                            isInvited
                        )
                    )
                }
            }
            showLoadSuccess()
            mView?.showData(itemStateList)
        }
    }

    override fun addIdentities(ids: Set<String>) {
        selectedIds.addAll(ids)
    }

    override fun addIdentity(identity: String) {
        selectedIds.add(identity)
    }
}
