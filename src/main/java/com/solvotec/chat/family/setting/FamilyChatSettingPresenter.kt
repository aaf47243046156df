/*
 * Loads a group's settings, changes who may create rooms, and quits a group, each time calling
 * NetData.Group2 from a coroutine and reporting back to the attached view. refreshGroup maps the
 * caller's role onto a GroupStatus that decides which entries the screen shows. The other two
 * actions wrap the network call in the loading indicator and show a toast for either outcome.
 * Quitting also deletes the local conversation and navigates back to the chat.
 */
package com.solvotec.chat.family.setting

import app.common.flow.ApiResult
import app.conv.ConvManagerV2
import app.helper.AppScopeHelper
import group.GroupStatus
import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.GroupMemberRole
import netdata.NetData

class FamilyChatSettingPresenter : BasePresenterImp<FamilyChatSettingContract.SettingView>(),
    FamilyChatSettingContract.Presenter {

    /**
     * Re-read on every access, so calls made with ?. are skipped once the view is null.
     */
    private val view: FamilyChatSettingContract.SettingView?
        get() = mView as FamilyChatSettingContract.SettingView?

    override fun refreshGroup(groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        doOnCoroutine {
            val groupResult = NetData.Group2.getGroupInfo(groupId)
            // A failed load returns with no toast or view update.
            if (groupResult is ApiResult.Failure) return@doOnCoroutine

            // Any result that is not a Failure is cast to Success.
            val groupInfo = (groupResult as ApiResult.Success).data
            val memberRole = GroupMemberRole.getRole(groupInfo.selfRole)
            // Owner and Manager both see the applications; the permission and report entries
            // depend on Owner alone.
            val isAdminRole = memberRole == GroupMemberRole.Owner || memberRole == GroupMemberRole.Manager
            val groupStatus = GroupStatus(
                isApplyVisible = isAdminRole,
                applyMemberCount = groupInfo.info.applyJoinCount,
                isCreatePermissionVisible = memberRole == GroupMemberRole.Owner,
                isReportVisible = memberRole != GroupMemberRole.Owner,
                createRoomPermission = groupInfo.info.createRoomPermission
            )
            view?.showGroupStatus(groupStatus)
        }
    }

    override fun setCreateRoomPermission(groupId: String?, permission: Int) {
        if (groupId.isNullOrEmpty()) return
        doOnCoroutine {
            showLoading()
            val resultStatus = NetData.Group2.setCreateRoomPermission(groupId, permission)
            // Hidden before the result is checked, so the success path and the failure path both
            // clear the indicator.
            hidLoading()
            if (resultStatus is ApiResult.Failure) {
                showToast(resultStatus.exception.message)
                return@doOnCoroutine
            }
            showToast(R.string.common_succ)
            // The view gets the permission only after the server accepts it.
            view?.showCreateRoomPermission(permission, true)
        }
    }

    override fun exitGroup(groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        // Shown before the coroutine starts, unlike in setCreateRoomPermission.
        showLoading()
        doOnCoroutine {
            val resultStatus = NetData.Group2.quitGroup(groupId)
            hidLoading()
            if (resultStatus is ApiResult.Failure) {
                showToast(resultStatus.exception.message)
                return@doOnCoroutine
            }

            showToast(R.string.common_succ)
            deleteConv(groupId)
            view?.navigateBackToChat()
        }
    }

    private fun deleteConv(groupId: String) {
        // Launched separately, so navigation does not wait for the deletion.
        AppScopeHelper.launch {
            ConvManagerV2.deleteConversation(groupId, true)
        }
    }
}
