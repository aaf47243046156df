/*
 * Loads the blacklist page by page and unblocks users through NetData.User, then reports each
 * result to the view. The page field holds the number of the next page to request. The loadSuccess
 * flag decides whether a failed load shows the full failure state or only a toast.
 */
package com.solvotec.user.blacklist

import com.solvotec.commonbase.base.BasePresenterImp
import app.helper.BlackListHelper
import app.model2.UserListHolder
import netdata.NetData
import app.common.flow.ApiResult

class BlacklistPresenter : BasePresenterImp<BlacklistContract.View>(), BlacklistContract.Presenter {

    /**
     * This is the next page to request; a successful refresh resets it.
     */
    private var page: Int = 1

    override fun removeFromBlacklist(identity: String, position: Int) {
        showLoading()
        doOnCoroutine {
            val result = NetData.User.blockUser(identity, false)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
            } else {
                // Local blacklist state is updated only after the unblock request does not return
                // a failure.
                BlackListHelper.unblock(identity)
                mView?.onUserRemoved(identity, position)
            }
        }
    }

    override fun getBlacklistData(isRefresh: Boolean) {
        // The page number is captured before the coroutine starts, so a refresh always asks for
        // page 1.
        val pageCache = if (isRefresh) 1 else page
        doOnCoroutine {
            when (val result = NetData.User.getUserBlacklist(pageCache)) {
                is ApiResult.Failure -> {
                    mView?.showLoadFail()
                    showToast(result.exception.message)
                    // keep already shown content instead of the failure page
                    if (!loadSuccess) {
                        showLoadFailure(result.exception.message)
                    }
                }
                else -> {
                    loadSuccess = true
                    val data = result.data as UserListHolder
                    // a page shorter than 20 entries is the last one
                    val notMore = data.getUsers().size < 20
                    if (isRefresh) {
                        // For example, a refresh that returns 20 users sets page to 2, while one
                        // that returns 7 sets it back to 1.
                        page =
                            if (notMore) 1
                            else 2
                    } else {
                        // A short later page leaves page unchanged, and the view marks the list as
                        // ended.
                        if (!notMore) ++page
                    }
                    mView?.showBlacklist(data.users, isRefresh, notMore)
                    showLoadSuccess()
                }
            }
        }
    }

}
