/*
 * Presenter for a group member screen. It loads a group's members, attaches each member's locally
 * stored alias and hands the list to the view. It also sends an invite request for one member and
 * refreshes that member's row. Both flows run in doOnCoroutine and stop early after reporting a
 * failed request.
 */
package com.solvotec.chat.setting.group.manager

import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import app.helper.AppScopeHelper
import kotlinx.coroutines.withContext
import netdata.NetData
import app.common.flow.ApiResult
import app.storage.UserAliasHelper

class SetGroupManagerPresenter : BasePresenterImp<AddGroupManagerContract.View2>(), AddGroupManagerContract.Presenter {
    override fun loadMembers(groupId: String) {
        doOnCoroutine {
            val memberRes = NetData.getGroupInfo(groupId)
            if(memberRes is ApiResult.Failure) {
                showLoadFailure(memberRes.exception.message)
                return@doOnCoroutine
            }

            // Any result that is not a Failure is cast to Success here.
            val groupMembers = (memberRes as ApiResult.Success).data.members
            val identities = mutableListOf<String>()
            groupMembers!!.forEach {
                identities.add(it.userInfo.identity)
            }

            // 获取备注
            val idAliasList = withContext(AppScopeHelper.commonDispatcher) {
                UserAliasHelper.getAliases(identities)
            }

            groupMembers.forEach {
                // If the alias map is null, every member's localAlias is set to null.
                it.userInfo.localAlias = idAliasList?.get(it.userInfo.identity)
            }

            mView?.showLoadSirSuccess()
            mView?.showMemberList(groupMembers)
        }
    }

    override fun setManagerStatus(groupId: String, identity: String, position: Int) {
        doOnCoroutine {
            showLoading()
            val res = NetData.inviteMember(groupId, identity)
            // Loading is hidden before the result is checked, so both paths dismiss it.
            hidLoading()
            if(res is ApiResult.Failure) {
                showToast(res.exception.message)
                return@doOnCoroutine
            }

            showToast(R.string.message_common_tip_notification_sent_successfully)

            // Only the row at the given position is redrawn.
            mView?.notifyMemberChanged(position)
        }
    }

}
