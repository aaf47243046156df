/*
 * Supplies the invite rows and sends invites for the conversation-partner screen. loadConv
 * suspends until the online-status view model's count emits 2, and then starts a load unless one
 * is already flagged. A load takes the current acquaintance conversations and keeps the
 * one-to-one, non-system ones. It looks up user info and aliases for their ids and maps each
 * conversation into a FamilyInviteUiState that is pushed to the view. inviteToCommunity sends a
 * single user id to the group invite request, showing a loading indicator around it and a toast
 * for the outcome.
 */
package com.solvotec.chat.family.invite.conv

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.common.flow.ApiResult
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.family.invite.FamilyInviteUiState
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.onlinestate.OnlineStatusViewModel
import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import net.NetData

class FamilyChatInviteConvPresenter : BasePresenterImp<FamilyChatInviteConvContract.View2>(), FamilyChatInviteConvContract.Presenter {

    /**
     * Set while a load runs; a reload requested during it is skipped.
     */
    private var isLoading = false

    /**
     * The view model comes from a provider scoped to the application instance, so every presenter
     * gets the same OnlineStatusViewModel.
     */
    private val appImVm by lazy { ViewModelProvider(BaseApplication.getInstance()).get(OnlineStatusViewModel::class.java) }

    override fun inviteToCommunity(groupId: String, uiState: FamilyInviteUiState) {
        showLoading()
        doOnCoroutine {
            val result = NetData.inviteMembers(groupId, listOf(uiState.userId))
            // The indicator is hidden before branching, so it clears whether the request failed or
            // succeeded.
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
            } else {
                showToast(2131887020)
            }
        }
    }

    override fun loadConv() {
        runOnCoroutine {
            // This suspends until count emits exactly 2; other values are skipped, and the
            // isLoading check only happens after the match.
            appImVm.count.first { it == 2 }
            // Conversations load once count reaches 2, unless a load is running.
            if (!isLoading) loadConvData()
        }
    }

    private fun loadConvData() {
        doOnCoroutine {
            isLoading = true
            // Only the latest snapshot is read, so conversations that arrive later do not appear
            // until loadConv runs again.
            val convInfoSource = ConvDataSource.acquaintanceListFlowPublic.value
            val convInfo = convInfoSource?.filter { it.isC2C && !it.isSystemConversation }
            // A null source and a list with no matching conversations both end in an empty list,
            // and the flag is reset so a later reload can run.
            if (convInfo.isNullOrEmpty()) {
                isLoading = false
                showLoadSuccess()
                mView?.showData(emptyList())
                return@doOnCoroutine
            }
            val convIds = convInfo.filter { it.isC2C }.map { it.convId }
            val convUiStates = mutableListOf<FamilyInviteUiState>()
            // The lookups and mapping run on AppScopeHelper.commonDispatcher, and showData is
            // called only after control returns to the coroutine's own context.
            withContext(AppScopeHelper.commonDispatcher) {
                val userInfos = ConvAttachInfoHelper.queryUserByIds(convIds)
                val aliases = UserAliasHelper.getAliases(convIds)
                convInfo.forEach { info ->
                    val emojiText = EmojiManager.toEmojiText(info.contentText, 18)
                    val userInfo = userInfos[info.convId]
                    val nickname = userInfo?.nickname ?: info.convName
                    // A non-empty alias is shown instead of the nickname
                    val aliasName = aliases?.get(info.convId)?.let {
                        if (it.isEmpty()) nickname else it
                    } ?: if (userInfo != null) userInfo.nickname else info.convName
                    // User info takes priority over conversation data for the avatar; when no info
                    // is found, the result is an empty flag, non-VIP and noble level 0.
                    val avatar = userInfo?.headUrl ?: info.avatarUrl
                    val nationFlag = userInfo?.nationFlag.orEmpty()
                    val isVipActive = userInfo?.isVip() ?: false
                    val nobleLevel = userInfo?.nobleLevel ?: 0
                    convUiStates.add(
                        FamilyInviteUiState(
                            info.convId,
                            nickname = aliasName,
                            avatar = avatar,
                            nationFlag = nationFlag,
                            emojiText = emojiText,
                            isVipActive = isVipActive,
                            nobleLevel = nobleLevel
                        )
                    )
                }
            }
            // The flag is cleared before the view is updated, so a reload triggered from showData
            // is not skipped.
            isLoading = false
            mView?.showData(convUiStates)
        }
    }
}
