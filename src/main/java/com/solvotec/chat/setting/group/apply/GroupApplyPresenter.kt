/*
 * Presenter for a group's join-application screen: it loads paged application lists, deletes
 * applications, toggles the group's audit setting, calls agreeApply for one application and loads
 * group info. Every operation runs inside doOnCoroutine, calls a NetData endpoint, and on success
 * passes the result to mView. Failures show a message, except in loadGroupInfo, which ignores
 * them. The only shared state is page, which is used by load-more requests.
 */
package com.solvotec.chat.setting.group.apply

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class GroupApplyPresenter: BasePresenterImp<GroupApplyContract.GroupApplyView>(), GroupApplyContract.GroupApplyPresenter {
    /**
     * The page a load-more request will fetch next; a refresh always asks for page 1.
     */
    var page: Int = 1

    override fun loadApplies(groupId: String, isRefresh: Boolean) {
        doOnCoroutine {
            val queryPage = if (isRefresh) 1 else page
            val result = NetData.getApplyList(groupId, queryPage)
            if (result is ApiResult.Failure) {
                mView?.showLoadError(result.exception.message)
                return@doOnCoroutine
            }
            // The Failure case has already returned, so the result is treated as Success.
            result as ApiResult.Success
            val applies = result.data.applyData
            // a page with fewer than 20 entries is the last one
            val noMore = applies.size < 20
            // After a full refresh page becomes 2. Each full load-more then advances it by one (2
            // to 3). A short page leaves it unchanged, or resets it to 1 on refresh.
            if (isRefresh) page = if (noMore) 1 else 2 else if (!noMore) page++
            mView?.showApplyList(applies, isRefresh, noMore)
        }
    }

    override fun deleteApplies(applyId: String, applies: HashMap<Int, Int>?) {
        // The map's keys are the ids sent to the server, and the whole map is handed back to the
        // view.
        val list = applies?.keys?.toList()
        // A null or empty map sends no request.
        if (list.isNullOrEmpty()) return
        doOnCoroutine {
            showLoading()
            val result = NetData.deleteGroupApply(applyId, list)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            applies?.let { mView?.onApplyDeleted(it) }
        }
    }

    override fun setAuditEnabled(groupId: String, enabled: Boolean) {
        doOnCoroutine {
            showLoading()
            val result = NetData.setGroupManagerRatify(groupId, enabled)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            mView?.setAuditChecked(enabled)
        }
    }

    override fun removeApply(apply: Int, position: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.agreeApply(apply)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            mView?.onApplyRemoved(position)
        }
    }

    override fun loadGroupInfo(groupId: String) {
        doOnCoroutine {
            val result = NetData.Group2.getGroupInfo(groupId)
            // A failure leaves the view untouched.
            if (result is ApiResult.Failure) return@doOnCoroutine
            result as ApiResult.Success
            mView?.showGroupInfo(result.data)
        }
    }
}
