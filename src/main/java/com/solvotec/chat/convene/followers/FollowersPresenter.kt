/*
 * Loads the current user's followers page by page and maps each user to a row state, flagging
 * identities held in the invited set that the fragment fills. Results reach the view with the
 * refresh flag and whether the page was the last.
 */
package com.solvotec.chat.convene.followers

import app.common.flow.ApiResult
import app.helper.truncateNickName
import app.roominvite.InviteFollowerItemState
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import net.NetData

class FollowersPresenter : BasePresenterImp<FollowersContract.View2>(), FollowersContract.Presenter {

    /**
     * Identities already invited; only adds, no removal.
     */
    private val identities = mutableSetOf<String>()

    /**
     * Next page for load-more; a refresh always fetches page 1 and resets this.
     */
    private var page = 1

    override fun addIdentity(identity: String) {
        identities += identity
    }

    override fun addIdentities(ids: Set<String>) {
        identities += ids
    }

    override fun loadFollowers(isRefresh: Boolean) {
        doOnCoroutine {
            val target = if (isRefresh) 1 else page
            when (val result = NetData.User.getFansInfo(target, UserInfoManager.getIdentity())) {
                is ApiResult.Failure -> {
                    if (isRefresh) {
                        // A failed refresh shows the full failure overlay, while a failed
                        // load-more only shows a toast and resets the list footer.
                        showLoadFailure(result.exception.message)
                    } else {
                        showToast(result.exception.message)
                        mView?.finishLoadMore()
                    }
                }
                is ApiResult.Success -> {
                    val users = result.data
                    // A page with fewer than 20 users is the last one
                    val hasMore = users.users.size >= 20
                    if (isRefresh) {
                        // Example: a refresh with 20 users sets page to 2, a load-more with 20
                        // more raises it to 3, and a page of 7 leaves it at 3 and ends the list.
                        page = if (hasMore) 2 else 1
                    } else if (hasMore) {
                        page++
                    }

                    val inviteUsers = users.users.map { user ->
                        InviteFollowerItemState(
                            user.identity,
                            user.avatarUrl,
                            user.inCountry?.code.orEmpty(),
                            user.nickName.orEmpty().truncateNickName(6),
                            user.identity in identities,
                            user.skilledLanguages ?: emptyList(),
                            user.learnLanguages ?: emptyList()
                        )
                    }

                    showLoadSuccess()
                    mView?.showFollowers(inviteUsers, isRefresh, !hasMore)
                }
            }
        }
    }
}
