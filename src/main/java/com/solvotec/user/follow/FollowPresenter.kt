/*
 * Loads follow-list pages on a coroutine, fills in local aliases, advances its own page counter
 * and pushes the users to the view. It also sends follow or unfollow requests. After a successful
 * follow it sets the chat service's current user id and calls gotoLogin on the view.
 */
package com.solvotec.user.follow

import app.storage.UserAliasHelper
import app.chat.call2.ChatPresenter
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.UserInfo
import app.model2.UserListHolder
import netdata.NetData
import app.common.flow.ApiResult
import app.helper.RouterHelper

class FollowPresenter : BasePresenterImp<FollowContract.View2>(), FollowContract.Presenter{
    private val mConvDataSourceExportHandle: ChatPresenter? by lazy {
        RouterHelper.getService(ChatPresenter::class.java)
    }

    // Next page to request
    private var page: Int = 1

    override fun getFollow(identity: String, isRefresh: Boolean) {
        // A refresh always asks for page 1, whatever `page` holds.
        val targetPage = if (isRefresh) 1 else page
        doOnCoroutine {
            val rsp = NetData.User.getFollowsInfo(targetPage, identity)
            if (rsp is ApiResult.Error) {
                showToast(rsp.exception.message)
                // loadSuccess is inherited state: the full error view is shown only while nothing
                // has loaded yet, and later failures only toast and fail the load-more.
                if (!loadSuccess) {
                    mView?.showLoadSirError(rsp.exception.message)
                }
                mView?.onLoadFailed()
                return@doOnCoroutine
            }
            val usersHolder = rsp.data as UserListHolder
            val users = mutableListOf<UserInfo>()
            val ids = mutableListOf<String>()
            usersHolder.users.forEach { user ->
                ids.add(user.identity)
                users.add(user)
            }
            val aliases = UserAliasHelper.getAliases(ids)
            // Users with no alias entry get a null localAlias.
            if (aliases != null && aliases.isNotEmpty()) {
                users.forEach {
                    it.localAlias = aliases[it.identity]
                }
            }
            // An empty page counts as the end of the list.
            val isEnd = usersHolder.users.isEmpty()
            when {
                isRefresh -> {
                    // Example: a refresh with data sets page to 2, a load-more with data moves it
                    // to 3, and a later empty page leaves it at 3 while telling the view there is
                    // nothing more.
                    page = if (isEnd) 1 else 1 + 1
                }
                !isEnd -> {
                    page++
                }
            }
            mView?.showUsers(users, isRefresh, isEnd)
            loadSuccess = true
            showLoadSuccess()
        }
    }

    override fun updateFollowStatus(identity: String, position: Int, isFollow: Boolean) {
        showLoading()
        doOnCoroutine {
            val rsp = NetData.User.follow(identity, isFollow, 9)
            // Hidden before the error check, so the loading state is dismissed on both success and
            // failure.
            hidLoading()
            if (rsp is ApiResult.Error) {
                showToast(rsp.exception.message)
                return@doOnCoroutine
            }
            mView?.onFollowChanged(identity, position, isFollow)
            // An unfollow stops after the row is updated; only a follow goes on to the chat
            // service and the notification check.
            if (!isFollow) {
                return@doOnCoroutine
            }
            mConvDataSourceExportHandle?.setCurrentUserId(identity)
            mView?.gotoLogin()
        }
    }
}
