/*
 * Loads one page of the current user's fans, asks for the stranger status of those identities
 * within the group and merges both into rows for the view. The page field holds the next page for
 * load-more, while a refresh always asks for page 1. A failure in either request shows the message
 * as a toast and is reported to the view.
 */
package com.solvotec.chat.create.fans

import app.common.flow.ApiResult
import app.log.ToastHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import netdata.FansWithContactInfo
import netdata.NetData

class ChatChoseFansPresenter : BasePresenterImp<ChatChoseFansContract.View2>(),
    ChatChoseFansContract.Presenter {


    /**
     * The next page for load-more. A page is treated as full at 20 users.
     */
    var page = 1

    private fun handleLoadFailure(msg: String, isRefresh: Boolean) {
        ToastHelper.showShort(msg)
        // Only a refresh switches the base view to its failure state; a failed load-more just
        // marks the load-more row as failed.
        if (isRefresh) {
            showLoadFailure(msg)
        }
        mView?.showLoadError()
    }


    override fun loadFans(groupId: String, isRefresh: Boolean) {
        doOnCoroutine {
            val curPage = if (isRefresh) 1 else page
            val fansResult =
                NetData.User.getFansInfo(page = curPage, identity = UserInfoManager.getIdentity())
            if (fansResult is ApiResult.Failure) {
                handleLoadFailure(fansResult.exception.message ?: "", isRefresh)
                return@doOnCoroutine
            }
            val fansHolder = (fansResult as ApiResult.Success).data
            // Fewer than 20 users means this is the last page. Example: a refresh that returns 20
            // sets page to 2; a later load-more that returns 20 moves it to 3, while one that
            // returns 7 leaves it unchanged and ends paging.
            val last = fansHolder.users.size < 20
            if (isRefresh) {
                if (last) {
                    page = 1
                } else {
                    page = 2
                }
            } else {
                if (!last) {
                    page++
                }
            }
            val toCheckIdentity = fansHolder.users.map { it.identity }
            if (toCheckIdentity.isEmpty()) {
                mView?.showFans(mutableListOf(), isRefresh, last)
                showLoadSuccess()
                return@doOnCoroutine
            }
            // groupId is used only in this lookup, not in the fans request.
            val onlineStatusResult = NetData.getStrangers(toCheckIdentity, groupId)
            if (onlineStatusResult is ApiResult.Failure) {
                // This page was never shown, so the next load-more requests it again.
                if (!isRefresh && !last) page--
                handleLoadFailure(onlineStatusResult.exception.message ?: "", isRefresh)
                return@doOnCoroutine
            }
            val strangerStatus = (onlineStatusResult as ApiResult.Success).data
            val result = fansHolder.users.map {
                FansWithContactInfo(
                    identity = it.identity,
                    userInfo = it,
                    type = strangerStatus.strangers[it.identity] ?: 0
                )
            }.toMutableList()
            showLoadSuccess()
            mView?.showFans(result, isRefresh, last)
        }
    }


}
