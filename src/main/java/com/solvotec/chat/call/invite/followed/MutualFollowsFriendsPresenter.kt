/*
 * Loads mutual follows page by page and turns each user into a list row for the view. pageNum is
 * reset or advanced before each request. A failure shows a toast and the load-failure state, then
 * returns without updating the list.
 */
package com.solvotec.chat.call.invite.followed

import app.common.flow.ApiResult
import chat.callinvite.CallInviteItemState
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData

class MutualFollowsFriendsPresenter : BasePresenterImp<MutualFollowsContract.FollowsView>(),
    MutualFollowsContract.FollowsPresenter {
    private var pageNum = 1

    private var pageSize = 20

    override fun fetchData(isRefresh: Boolean) {
        doOnCoroutine {
            // Example: after pages 1 and 2 have loaded, a load-more requests page 3; a refresh
            // requests page 1 again.
            pageNum = if (isRefresh) 1 else pageNum + 1

            val dataResponse = NetData.Chat.getMutualFollows(pageNum, pageSize)
            if (dataResponse is ApiResult.Failure) {
                showToast(dataResponse.exception.message)
                showLoadFailure(dataResponse.exception.message)
                return@doOnCoroutine
            }
            showLoadSuccess()

            val list = mutableListOf<CallInviteItemState>()
            for (userInfo in (dataResponse as ApiResult.Success).data.mutualFollowsValue) {
                list.add(
                    CallInviteItemState(
                        userInfo.identity,
                        userInfo.headUrl,
                        userInfo.country?.code ?: "",
                        userInfo.nickname,
                        mView?.isUserFriend(userInfo.identity) ?: true,
                        mView?.isUserChecked(userInfo.identity) == true
                    )
                )
            }
            // A short page means the end. If 20 rows come back, more may exist; if 13 come back,
            // there are no more. A full final page needs one more, empty request to detect the
            // end.
            val noMoreData = list.size < pageSize
            mView?.showUiStates(list, isRefresh, noMoreData)
        }
    }

}
