/*
 * Presenter that turns a list of chosen users into either a new group or an invitation into an
 * existing group. Each method shows loading, calls NetData inside doOnCoroutine, hides loading
 * once the result arrives, and then branches on Success or Failure. A success notifies the view,
 * and a failure shows a toast.
 */
package com.solvotec.chat.create

import app.chat.chosen.ChatChosenConvUserInfo
import app.common.flow.ApiResult
import app.log.ToastHelper
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class ChatMemberChosePresenter : BasePresenterImp<ChatMemberContract.View2>(), ChatMemberContract.Presenter {

    override fun showChosenUsers(chosenUsers: List<ChatChosenConvUserInfo>) {
        showLoading()
        doOnCoroutine {
            // Only the userId of each chosen item is sent; its other fields are not used here.
            val userIds = chosenUsers.map {
                it.userId
            }
            val cre = NetData.createGroup(userIds)
            // Loading is hidden before the branch, so it is dismissed on both Success and Failure.
            hidLoading()
            when (cre) {
                is ApiResult.Success -> {
                    // A null info or a null or empty groupNumber falls through to the error toast.
                    // The early return skips that toast once the view has been given the group.
                    cre.data.info?.let {
                        if (!it.groupNumber.isNullOrEmpty()) {
                            mView?.onGroupSelected(it.groupNumber, it.introduction ?: "")
                            return@doOnCoroutine
                        }
                    }
                    ToastHelper.showShort("group info is error")
                }
                is ApiResult.Failure -> {
                    // A failure whose exception has no message shows an empty toast text.
                    ToastHelper.showShort(cre.exception.message ?: "")
                }
            }
        }
    }

    override fun showChosenUsersInGroup(groupId: String, chosenUsers: List<ChatChosenConvUserInfo>) {
        showLoading()
        doOnCoroutine {
            val cre = NetData.inviteMembers(groupId, chosenUsers.map {
                it.userId
            })
            hidLoading()
            when (cre) {
                is ApiResult.Success -> {
                    // On success the page closes right after the toast. On failure the page stays
                    // open.
                    showToast(R.string.add_contact_success)
                    mView?.closePage()
                }
                is ApiResult.Failure -> {
                    showToast(cre.exception.message ?: "")
                }
            }
        }
    }
}
