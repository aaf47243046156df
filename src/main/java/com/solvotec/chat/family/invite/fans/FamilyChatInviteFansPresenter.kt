/*
 * Loads the current user's fans one page at a time and adds each fan's friend status before
 * handing the page to the view. The page counter is shared between refreshes and load-mores and is
 * only moved forward when a full page arrives. The code makes two network calls in sequence, and a
 * failure at either step goes through failLoad. Inviting runs on its own, with a loading indicator
 * around the request.
 */
package com.solvotec.chat.family.invite.fans

import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.FansWithContactInfo
import com.solvotec.commonbase.dao.Networks
import com.solvotec.commonbase.utils.UserInfoManager
import app.common.flow.ApiResult
import app.log.ToastHelper

class FamilyChatInviteFansPresenter : BasePresenterImp<FamilyChatInviteFansContract.View2>(),
    FamilyChatInviteFansContract.Presenter {
    /**
     * The next page that load-more will request.
     */
    var page = 1

    /**
     * Shows a toast for every failure. The full-screen failure state is used only on refresh, so
     * rows that are already loaded stay visible when a load-more fails.
     */
    private fun failLoad(msg: String, isRefresh: Boolean) {
        ToastHelper.showShort(msg)
        if (isRefresh) {
            showLoadFailure(msg)
        }
        mView?.showLoadMoreEnd()
    }

    override fun getFans(isRefresh: Boolean) {
        doOnCoroutine {
            // A refresh always starts from page one, whatever the stored counter says.
            val startPage = if (isRefresh) 1 else page
            val fansResult = Networks.User.getFansInfo(startPage, UserInfoManager.getIdentity())
            when (fansResult) {
                is ApiResult.Failure -> {
                    failLoad(fansResult.error.message.orEmpty(), isRefresh)
                }
                is ApiResult.Success -> {
                    val result = fansResult.data
                    // A page with fewer than 20 users is the last one
                    val notMore = result.users.size < 20
                    if (isRefresh) {
                        // Example: a refresh that returns 20 users sets page to 2. A load-more
                        // that then returns 20 moves it to 3. If it returns 7, page stays at 3 and
                        // the view ends load-more.
                        page = if (notMore) 1 else 2
                    } else {
                        if (!notMore) {
                            page++
                        }
                    }
                    val ids = result.users.map { it.identity }
                    // An empty page skips the friend-status lookup. Because 0 is less than 20,
                    // notMore is true, and on a refresh the empty view appears.
                    if (ids.isEmpty()) {
                        val list = mutableListOf<FansWithContactInfo>()
                        mView?.showFans(list, isRefresh, notMore)
                        showLoadSuccess()
                        return@doOnCoroutine
                    }
                    val friendStatusResult = Networks.getStrangers(ids, "")
                    when (friendStatusResult) {
                        is ApiResult.Failure -> {
                            // This page was never shown, so the next load-more requests it again.
                            if (!isRefresh && !notMore) page--
                            failLoad(friendStatusResult.error.message.orEmpty(), isRefresh)
                        }
                        is ApiResult.Success -> {
                            val friendStatusList = friendStatusResult.data
                            val newList = result.users.map {
                                // Fans that are missing from the strangers map get status 0.
                                val friendStatus = friendStatusList.strangers[it.identity] ?: 0
                                FansWithContactInfo(it.identity, it, friendStatus)
                            }
                            showLoadSuccess()
                            mView?.showFans(newList, isRefresh, notMore)
                        }
                    }
                }
            }
        }
    }

    override fun inviteToCommunity(groupId: String, userId: String) {
        showLoading()
        doOnCoroutine {
            val result = Networks.inviteMembers(groupId, listOf(userId))
            // Hidden before the result is checked, so the indicator is dismissed both on failure
            // and on success.
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.error.message.orEmpty())
                return@doOnCoroutine
            }
            showToast(R.string.tip_operate_ok)
        }
    }
}
