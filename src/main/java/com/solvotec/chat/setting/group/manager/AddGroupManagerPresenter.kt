/*
 * Drives a paged group-member screen: each call starts a coroutine with doOnCoroutine, fetches a
 * page from NetData, fills every member's local alias from UserAliasHelper on a background
 * dispatcher, then hands the list to the view. Browsing and searching keep separate page counters,
 * so paging through one does not move the other. It also submits a list of ids for the group and
 * closes the page when the server accepts them.
 */
package com.solvotec.chat.setting.group.manager

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.storage.UserAliasHelper
import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import kotlinx.coroutines.withContext
import netdata.NetData

class AddGroupManagerPresenter
    : BasePresenterImp<GroupManagerContract.View2>(), GroupManagerContract.Presenter {

    // Last loaded page of the member list and of the search result
    private var pageIndex = 1
    private var searchPageIndex = 1

    override fun loadMembers(groupId: String, refresh: Boolean) {
        doOnCoroutine {
            // A refresh restarts at page 1; otherwise the next page after the last loaded one is
            // requested, e.g. pageIndex 3 asks for page 4.
            val targetPageIndex = if (refresh) 1 else pageIndex + 1
            val result = NetData.getGroupMembers(groupId, targetPageIndex)
            if (result is ApiResult.Failure) {
                val errorMsg = result.exception.message ?: ""
                showToast(errorMsg)
                // Before any page has loaded, the whole screen shows the failure state; afterwards
                // only the view is told, so rows already shown stay visible.
                if (!loadSuccess)
                    showLoadFailure(errorMsg)
                else
                    mView?.onLoadFailed(errorMsg)
            } else {
                // The counter advances only on success, so a failed page is requested again on the
                // next call.
                pageIndex = targetPageIndex
                val valueData = (result as ApiResult.Success).data
                val memberList = valueData.members
                // Identities are collected so all aliases come from a single lookup.
                val userIds = ArrayList<String>().apply {
                    for (groupMemberInfo in memberList) {
                        add(groupMemberInfo.userInfo.identity)
                    }
                }
                // Local aliases are looked up off the main thread
                val aliasMap = withContext(AppScopeHelper.commonDispatcher) {
                    UserAliasHelper.getAliases(userIds)
                }
                for (groupMemberInfo in memberList) {
                    // A member with no stored alias, or a null map, gets null.
                    groupMemberInfo.userInfo.localAlias = aliasMap?.get(groupMemberInfo.userInfo.identity)
                }
                loadSuccess = true
                showLoadSuccess()
                mView?.showSearchResult(memberList, refresh)
            }
        }
    }

    override fun searchMembers(groupId: String, searchUserId: String, refresh: Boolean) {
        doOnCoroutine {
            // Uses the same paging rule as loadMembers but with its own counter.
            val targetPageIndex = if (refresh) 1 else searchPageIndex + 1
            val result = NetData.getGroupMemberList(groupId, targetPageIndex, searchUserId)
            if (result is ApiResult.Failure) {
                val errorMsg = result.exception.message ?: ""
                // A search failure only shows a toast and never shows the load-failure state.
                showToast(errorMsg)
            } else {
                searchPageIndex = targetPageIndex
                val valueData = (result as ApiResult.Success).data
                val memberList = valueData.members
                // An empty page skips the alias lookup but is still passed to the view.
                if (memberList.isNotEmpty()) {
                    val userIds = ArrayList<String>().apply {
                        for (groupMemberInfo in memberList) {
                            add(groupMemberInfo.userInfo.identity)
                        }
                    }
                    val aliasMap = withContext(AppScopeHelper.commonDispatcher) {
                        UserAliasHelper.getAliases(userIds)
                    }
                    for (groupMemberInfo in memberList) {
                        groupMemberInfo.userInfo.localAlias = aliasMap?.get(groupMemberInfo.userInfo.identity)
                    }
                }
                mView?.showMembers(memberList, refresh)
            }
        }
    }

    override fun addManagers(groupId: String, ids: List<String>) {
        doOnCoroutine {
            // Loading is hidden before the branch, so it closes on both failure and success.
            showLoading()
            val result = NetData.addGroupMembers(groupId, ids)
            hidLoading()
            if (result is ApiResult.Failure) {
                val errorMsg = result.exception.message ?: ""
                showToast(errorMsg)
            } else {
                showToast(R.string.personal_save_tips5)
                mView?.finishPage()
            }
        }
    }
}
