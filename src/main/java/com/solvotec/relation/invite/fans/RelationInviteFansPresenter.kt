/*
 * Loads the current user's fans page by page. Each page is merged with a per-identity value from a
 * second request and handed to the view. It also checks whether a fan can be invited and routes
 * the view to an invite page, a profile or a toast. The page counter is the only state shared
 * across calls.
 */
package com.solvotec.relation.invite.fans

import app.common.flow.ApiResult
import app.log.ToastHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.FansWithContactInfo
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.utils.UserInfoManager
import netdata.NetData

class RelationInviteFansPresenter : BasePresenterImp<RelationInviteFansContract.View2>(), RelationInviteFansContract.Presenter {

    /**
     * Next page for load-more; every refresh requests page 1 and then resets this.
     */
    var page: Int = 1

    override fun checkInviteEnable(relationUser: RelationUser) {
        showLoading()
        doOnCoroutine {
            val result = NetData.Relationship.checkInvite(relationUser.identity)
            // Hidden before the result is inspected, so every outcome clears the loading state.
            hidLoading()
            when (result) {
                is ApiResult.Success -> {
                    val inviteId = result.data.inviteId
                    // An invite id wins over the enable flag: when it is present, the reason is
                    // toasted and the invite page opens, whatever enable says.
                    if (inviteId != null) {
                        showToast(result.data.reason)
                        mView?.openInvite(inviteId, relationUser.identity)
                    } else if (result.data.enable) {
                        mView?.openUserProfile(relationUser)
                    } else {
                        showToast(result.data.reason)
                    }
                }
                is ApiResult.Failure -> {
                    showToast(result.exception.message ?: "")
                }
            }
        }
    }

    override fun getFans(groupId: String, isRefresh: Boolean) {
        doOnCoroutine {
            run {
                val index = if (isRefresh) 1 else page
                val fansResult = NetData.User.getFansInfo(index, UserInfoManager.getIdentity())
                if (fansResult is ApiResult.Failure) {
                    val msg = fansResult.exception.message ?: ""
                    ToastHelper.showShort(msg)
                    // Only a refresh shows the full-page failure state; a failed load-more keeps
                    // the rows already shown.
                    if (isRefresh) {
                        showLoadFailure(msg)
                    }
                    mView?.finishLoadMore()
                    return@doOnCoroutine
                }
                val fans = fansResult.data
                // A page with fewer than 20 users is the last one
                val notMore = fans.users.size < 20
                if (isRefresh) {
                    // Example: a refresh returning 20 users sets page to 2, a load-more returning
                    // 20 bumps it to 3, and one returning 7 leaves it at 3 while the view stops
                    // asking.
                    page = if (notMore) 1 else 2
                } else {
                    if (!notMore) {
                        page++
                    }
                }
                val identities = fans.users.map { it.identity }
                // An empty page skips the strangers request but still reports success, so on
                // refresh the adapter shows its empty view.
                if (identities.isEmpty()) {
                    mView?.showFans(emptyList(), isRefresh, notMore)
                    showLoadSuccess()
                    return@doOnCoroutine
                }
                val strangersResult = NetData.getStrangers(identities, groupId)
                if (strangersResult is ApiResult.Failure) {
                    // This page was never shown, so the next load-more requests it again.
                    if (!isRefresh && !notMore) page--
                    val msg = strangersResult.exception.message ?: ""
                    ToastHelper.showShort(msg)
                    if (isRefresh) {
                        showLoadFailure(msg)
                    }
                    mView?.finishLoadMore()
                    return@doOnCoroutine
                }
                val strangers = strangersResult.data.strangers
                // Keeps the order of the fans page; identities missing from the strangers map get
                // 0.
                val list = fans.users.map { userInfo ->
                    val identity = userInfo.identity
                    val stranger = strangers[identity]
                    FansWithContactInfo(identity, userInfo, stranger ?: 0)
                }
                showLoadSuccess()
                mView?.showFans(list, isRefresh, notMore)
            }
        }
    }
}
