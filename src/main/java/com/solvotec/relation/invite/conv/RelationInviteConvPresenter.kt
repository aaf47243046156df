/*
 * Builds the list of one-to-one, non-system conversations for an invite screen and checks whether
 * a chosen user can be invited. loadData collects the shared view model's count flow, and each
 * emission of 2 while no load runs calls loadConvData. loadConvData batch-loads user data and
 * aliases off the caller's context, then hands UI states to the view. The loading and collecting
 * flags are the only state shared between these calls.
 */
package com.solvotec.relation.invite.conv

import androidx.lifecycle.ViewModelProvider
import app.common.flow.ApiResult
import app.base.BaseApplication
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RelationUser
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import relation.invite.RelationInviteConvUIState
import kotlinx.coroutines.withContext
import netdata.NetData
import app.onlinestate.OnlineStatusViewModel
import app.storage.UserAliasHelper

class RelationInviteConvPresenter : BasePresenterImp<ConvContract.ConvView>(), ConvContract.ConvPresenter {

    /**
     * True from the start of loadConvData until the list reaches the view, so state-2 emissions
     * arriving mid-load are ignored.
     */
    private var loading = false
    /**
     * Stops a repeated loadData call from starting a second collector; the finally block resets it
     * when collection ends or is cancelled.
     */
    private var collecting = false
    /**
     * Resolved on first use from a ViewModelProvider owned by the application instance rather than
     * by a screen.
     */
    private val appImVm: OnlineStatusViewModel by lazy {
        ViewModelProvider(BaseApplication.getInstance()).get(OnlineStatusViewModel::class.java)
    }

    override fun loadData() {
        runOnCoroutine {
            if (collecting) return@runOnCoroutine
            collecting = true
            try {
                appImVm.count.collect { state ->
                    // State 2 from the conversation source triggers the list load, only while no load has started
                    if (state == 2 && !loading) {
                        loadConvData()
                    }
                }
            } finally {
                collecting = false
            }
        }
    }

    private fun loadConvData() {
        doOnCoroutine {
            // Set before any work and cleared when the list is shown, so state-2 emissions skip
            // reloading only while a load runs.
            loading = true
            val originalConvList = ConvDataSource.getAcquaintanceListFlowPublic().value
                ?.filter { convInfo -> convInfo.isC2C && !convInfo.isSystemConversation }
            // A null or empty filtered list still ends the load: the view gets an empty list and
            // loading is cleared, so a later state 2 can retry.
            if (originalConvList.isNullOrEmpty()) {
                showLoadSuccess()
                mView?.showData(emptyList())
                loading = false
                return@doOnCoroutine
            }
            // Conversation ids are used as user ids for both the user lookup and the alias lookup.
            val userIds = originalConvList.filter { it.isC2C }.map { it.convId }

            val targetConvList = mutableListOf<RelationInviteConvUIState>()
            // User and alias queries run on the common dispatcher; showData runs after the block
            // returns to the coroutine's own context.
            withContext(AppScopeHelper.getCommonDispatcher()) {
                val userDataMap = ConvAttachInfoHelper.queryUserByIds(userIds)
                val aliasMap = UserAliasHelper.getAliases(userIds)
                originalConvList.forEach { convInfo ->
                    val userInfo = userDataMap[convInfo.convId]

                    // An alias wins; an empty alias falls back to the nickname or the conversation name
                    val name = aliasMap?.get(convInfo.convId)
                        ?.ifEmpty { userInfo?.nickname ?: convInfo.convName }
                        ?: if (userInfo != null) userInfo.nickname else convInfo.convName
                    val avatar = userInfo?.headUrl ?: convInfo.avatarUrl
                    val contentText = EmojiManager.toEmojiText(convInfo.contentText, 18)
                    // A missing user or flag becomes an empty string, so the UI state never gets
                    // null here.
                    val nationFlag = userInfo?.nationFlag ?: ""
                    targetConvList.add(
                        RelationInviteConvUIState(
                            id = convInfo.convId,
                            name = name,
                            avatar = avatar,
                            nationalFlag = nationFlag,
                            content = contentText
                        )
                    )
                }
            }
            mView?.showData(targetConvList)
            loading = false
        }
    }


    override fun inviteUser(relationUser: RelationUser) {
        showLoading()
        doOnCoroutine {
            when (val result = NetData.Relationship.checkInvite(relationUser.getIdentity())) {
                is ApiResult.Failure -> {
                    // The loading indicator is hidden before any toast or navigation in both
                    // result branches.
                    hidLoading()
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    hidLoading()
                    val checkInviteResult = result.data
                    val inviteId = checkInviteResult.inviteId
                    // An existing invite id opens its detail after showing the reason; otherwise
                    // the enabled flag chooses between the profile and the reason toast.
                    if (inviteId != null) {
                        showToast(checkInviteResult.reason)
                        mView?.openInviteDetail(inviteId, relationUser.getIdentity())
                    } else {
                        if (checkInviteResult.isEnabledFlag()) {
                            mView?.openUserProfile(relationUser)
                        } else {
                            showToast(checkInviteResult.reason)
                        }
                    }
                }
            }
        }
    }
}
