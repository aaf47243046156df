/*
 * Loads paged member lists for a group, searches members, removes members and switches members
 * between manager and normal roles, with each network call run in a coroutine and the outcome
 * reported to the attached view. The full list and the search list keep separate page counters. A
 * refresh requests page one; otherwise the next page is requested, and the counter moves only
 * after a successful response. Each successful list load fetches local aliases for the returned
 * identities on a background dispatcher and attaches them to the members before the view is
 * updated.
 */
package com.solvotec.chat.setting.group.member

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.GroupMemberInfo
import com.solvotec.commonbase.type.GroupMemberRole
import app.helper.AppScopeHelper
import kotlinx.coroutines.withContext
import netdata.NetData
import app.common.flow.ApiResult
import app.storage.UserAliasHelper

class GroupMemberPresenter: BasePresenterImp<GroupMemberContract.GroupMemberView>(),
        GroupMemberContract.GroupMemberPresenter {
    /**
     * Last full-list page that loaded successfully. Because it starts at 1, a first non-refresh
     * call asks for page 2.
     */
    private var page = 1
    private var searchPage = 1

    override fun getMemberList(groupId: String, refresh: Boolean) {
        doOnCoroutine {
            // For example, with page at 3 and refresh false this asks for page 4; with refresh
            // true it always asks for page 1.
            val loadPage = if (refresh) 1 else page + 1
            val getRet = NetData.getGroupMembers(groupId, loadPage)
            if (getRet is ApiResult.Failure) {
                showToast(getRet.exception.message ?: "")
                // If no load has succeeded yet, the failure layout is shown; otherwise the error
                // only goes to the view as a message.
                if (!loadSuccess) {
                    showLoadFailure(getRet.exception.message ?: "")
                } else {
                    mView?.showMessage(getRet.exception.message ?: "")
                }
                return@doOnCoroutine
            }
            // Set only after success, so a failed next-page request asks for the same page number
            // again next time.
            page = loadPage
            val data = (getRet as ApiResult.Success).data
            val list = data.members
            val identities = ArrayList<String>()
            // Throws if the response carries null members.
            list!!.forEach {
                identities.add(it.userInfo.identity)
            }
            // The alias map may be null, and then every localAlias is set to null.
            val nameMap = withContext(AppScopeHelper.instance.commonDispatcher) {
                UserAliasHelper.getAliases(identities)
            }
            list.forEach {
                it.userInfo.localAlias = nameMap?.get(it.userInfo.identity)
            }
            loadSuccess = true
            showLoadSuccess()
            mView?.showSearchResult(list, data.userNum, refresh)
        }
    }

    override fun getSearchMemberList(groupId: String, searchUserId: String, refresh: Boolean) {
        doOnCoroutine {
            val loadPage = if (refresh) 1 else searchPage + 1
            // Uses searchPage, so paging through search results leaves the full-list counter
            // unchanged.
            val result = NetData.getGroupMemberList(groupId, loadPage, searchUserId)
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }
            searchPage = loadPage
            val list = (result as ApiResult.Success).data.members
            // The alias lookup is skipped when the page is empty, but the view is still updated.
            if (list!!.isNotEmpty()) {
                val identities = ArrayList<String>()
                list.forEach {
                    identities.add(it.userInfo.identity)
                }
                val nameMap = withContext(AppScopeHelper.instance.commonDispatcher) {
                    UserAliasHelper.getAliases(identities)
                }
                list.forEach {
                    it.userInfo.localAlias = nameMap?.get(it.userInfo.identity)
                }
            }
            mView?.showMemberList(list, refresh)
        }
    }

    override fun removeMember(groupId: String, members: List<GroupMemberInfo>) {
        doOnCoroutine {
            showLoading()
            val identities = members.map {
                it.userInfo.identity
            }
            val result = NetData.removeMembers(groupId, identities)
            // Loading is hidden before the result is checked, so it is dismissed on failure as
            // well.
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }
            mView?.appendMembers(members)
        }
    }

    override fun updateManager(groupId: String, role: Int, identity: String) {
        doOnCoroutine {
            // The role passed in is the member's current role. A manager goes through inviteMember
            // and is reported as Member; a normal member goes through addGroupMembers and is
            // reported as Manager. Any other role does nothing.
            if (GroupMemberRole.isManager(role)) {
                showLoading()
                val result = NetData.inviteMember(groupId, identity)
                hidLoading()
                if (result is ApiResult.Failure) {
                    showToast(result.exception.message ?: "")
                    return@doOnCoroutine
                }
                mView?.onMemberRoleChanged(GroupMemberRole.Member.role(), identity)
            } else if (GroupMemberRole.isNormalMember(role)) {
                showLoading()
                val result = NetData.addGroupMembers(groupId, listOf(identity))
                hidLoading()
                if (result is ApiResult.Failure) {
                    showToast(result.exception.message ?: "")
                    return@doOnCoroutine
                }
                mView?.onMemberRoleChanged(GroupMemberRole.Manager.role(), identity)
            }
        }
    }
}
