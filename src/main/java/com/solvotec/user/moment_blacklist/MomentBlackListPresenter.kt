/*
 * Loads the blacklist page by page and removes users from it, reporting each result to the view.
 * pageIndex holds the next page that load-more will request. A refresh always fetches page 1 and
 * then resets the index from that result.
 */
package com.solvotec.user.moment_blacklist

import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import net.NetData

class MomentBlackListPresenter : BasePresenterImp<MomentBlackListContract.View2>(),
    MomentBlackListContract.Presenter {
    private var pageIndex = 1

    override fun getMomentBlackList(isRefresh: Boolean) {
        // The local value hides the field, so a refresh asks for page 1 without changing the
        // stored index until the request succeeds.
        val pageIndex = if (isRefresh) 1 else pageIndex
        doOnCoroutine {
            val result = NetData.User.getBlacklist(page = pageIndex)
            if (result is ApiResult.Error) {
                mView?.finishLoading()
                showToast(result.exception.message)
                // Once any load has succeeded, later errors only show a toast and keep the current
                // list. Before the first success, the failure state is shown.
                if (loadSuccess) return@doOnCoroutine
                showLoadFailure(result.exception.message)
                return@doOnCoroutine
            }
            loadSuccess = true
            val success = result as ApiResult.Success
            // a page with fewer than 20 users is the last one
            val isLast = success.data.getUsers().size < 20
            if (isRefresh) {
                // Example: a refresh returns 20 users, so the index becomes 2. Page 2 returns 20,
                // so it becomes 3. Page 3 returns 7, so it stays at 3 and load-more ends.
                this@MomentBlackListPresenter.pageIndex = if (isLast) 1 else 2
            } else {
                if (!isLast) this@MomentBlackListPresenter.pageIndex++
            }
            mView?.showMomentBlackList(success.data.users, isRefresh, isLast)
            showLoadSuccess()
        }
    }

    override fun removeFromMomentBlackList(userId: String, isBlock: Boolean, position: Int) {
        showLoading()
        doOnCoroutine {
            val result = NetData.User.addBlacklist(friendId = userId, isBlock = isBlock)
            // Hidden before the result is checked, so the loading view closes on both success and
            // error.
            hidLoading()
            if (result is ApiResult.Error) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            mView?.onRemovedFromBlackList(userId,position)
        }

    }


}
