/*
 * Sends edits to a group's name, introduction and notice through NetData, each in a coroutine with
 * loading shown around the request. A failure shows the error message as a toast, and any other
 * result closes the view. Marking the notice as read follows the same path but shows no loading
 * and never closes the view.
 */
package com.solvotec.chat.setting.group.edit

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class GroupInfoEditPresenter : BasePresenterImp<GroupEditContract.View2>(), GroupEditContract.Presenter {

    override fun updateName(groupId: String, name: String) {

        doOnCoroutine {

            showLoading()
            val result = NetData.updateGroupName(groupId, name)
            // Loading is hidden before the result is checked, so it is cleared on both success and
            // failure.
            hidLoading()

            // Any result other than Failure counts as success; if no view is attached,
            // mView?.close() does nothing.
            if (result is ApiResult.Failure)
                showToast(result.error.message ?: "")
            else mView?.close()
        }

    }

    override fun updateIntroduce(groupId: String, introduce: String) {

        doOnCoroutine {

            showLoading()
            val result = NetData.updateGroupIntroduce(groupId, introduce)
            hidLoading()

            if (result is ApiResult.Failure)
                showToast(result.error.message ?: "")
            else mView?.close()
        }

    }

    override fun updateNotice(groupId: String, notice: String) {
        doOnCoroutine {

            showLoading()
            val result = NetData.updateGroupNotice(groupId, notice)
            hidLoading()

            if (result is ApiResult.Failure)
                showToast(result.error.message ?: "")
            else mView?.close()
        }
    }

    override fun setNoticeRead(groupId: String) {

        doOnCoroutine {
            // Success is silent here; only a failure reaches the user.
            val result = NetData.noticeRead(groupId)
            if (result is ApiResult.Failure) {
                showToast(result.error.message ?: "")
            }
        }
    }
}
