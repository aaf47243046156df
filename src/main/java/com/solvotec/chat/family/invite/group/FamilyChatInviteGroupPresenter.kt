/*
 * Loads pages of groups and sends share requests through NetData. A successful load passes the
 * view the page, whether it was a refresh and whether it is the last. A failure toasts the
 * message, then re-arms load-more, or shows the full failure state if nothing has loaded yet.
 */
package com.solvotec.chat.family.invite.group

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import app.model.SupportBindGroupData
import net.NetData

class FamilyChatInviteGroupPresenter : BasePresenterImp<FamilyChatInviteContract.InviteView>(),
    FamilyChatInviteContract.InvitePresenter {

    /**
     * Set on the first success and never cleared, so later failures keep the list already shown.
     */
    private var hasLoadedOnce = false

    override fun getGroupList(groupIdList: List<String>?) {
        doOnCoroutine {
            // Null becomes an empty list for the request, but the original null still decides
            // isRefresh below.
            val listResult = NetData.getSimpleGroupList(groupIdList ?: emptyList())
            when (listResult) {
                is ApiResult.Success -> {
                    val listData = listResult.data as SupportBindGroupData
                    hasLoadedOnce = true
                    // A null id list means the first page was requested
                    this@FamilyChatInviteGroupPresenter.mView?.showGroupList(
                        listData.groupList ?: emptyList(),
                        groupIdList == null,
                        listData.isLastPage(),
                    )
                    showLoadSuccess()
                }
                is ApiResult.Failure -> {
                    showToast(listResult.exception.message)
                    if (hasLoadedOnce) {
                        mView?.resetLoadMore()
                    } else {
                        showLoadFailure(listResult.exception.message)
                    }
                }
            }
        }
    }

    override fun inviteToCommunity(currentGroupId: String, targetGroupId: String) {
        showLoading()
        doOnCoroutine {
            val result = NetData.shareToGroup(currentGroupId, targetGroupId)
            // The spinner is hidden as soon as the call returns, before either result is toasted.
            hidLoading()
            when (result) {
                is ApiResult.Failure -> showToast(result.exception.message)
                is ApiResult.Success -> showToast(R.string.share_success)
            }
        }
    }
}
