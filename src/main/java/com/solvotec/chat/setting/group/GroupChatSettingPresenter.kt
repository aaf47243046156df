/*
 * Runs the group settings actions as NetData requests in coroutines and reports each outcome to
 * the view held in mView, with loading indicators and toasts around most requests. getGroupInfo
 * also fetches the owner's profile into the shared userInfo field. getShareLink needs that field
 * for the nickname, so a link is copied only after a group info load has fetched the owner.
 */
package com.solvotec.chat.setting.group

import app.common.flow.ApiResult
import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.GroupDetailInfo
import com.solvotec.commonbase.entity.UserInfo
import app.conv.ConvManagerV2
import app.log.LogHelper
import app.log.getString
import net.NetData
import util.ClipboardHelper

/**
 * @desc : 群聊设置
 */
class GroupChatSettingPresenter : BasePresenterImp<GroupChatSettingContract.GroupChatSettingViewContract>(),
    GroupChatSettingContract.GroupChatSettingPresenterContract {

    /**
     * Owner profile cached by getOwnerInfo; it stays null until an owner lookup succeeds, and a
     * later failed lookup keeps the previous value.
     */
    private var userInfo: UserInfo? = null

    private suspend fun getOwnerInfo(ownerId: String?) {
        // A blank owner id skips the request and leaves userInfo unchanged.
        if (ownerId.isNullOrEmpty()) return
        val result = NetData.User.getUserInfo(ownerId)
        result.onSuccess { userInfo = it.user }
    }

    override fun getShareLink(info: GroupDetailInfo?) {
        if (info == null) return
        showLoading()
        doOnCoroutine {
            val result = NetData.getGroupShare(info.groupNumber)
            // Loading is hidden before the result is checked, so success and failure both clear
            // it.
            hidLoading()
            if (result.onFailure { showToast(it.message) }.isFailure) {
                return@doOnCoroutine
            }

            // Without the owner's profile, nothing is copied and no toast appears.
            if (userInfo == null) return@doOnCoroutine
            val nickName = userInfo?.nickName ?: ""
            // 群名为空或未修改时，分享文案不带群名
            val shareInfoStr = if (info.name.isNullOrEmpty() || (info.nameChanged != null && info.nameChanged == 0)) {
                String.format(getString(R.string.change_group_share_text), nickName, (result as ApiResult.Success).data.url)
            } else {
                String.format(getString(R.string.change_group_share_link_text), nickName, info.name, (result as ApiResult.Success).data.url)
            }
            try {
                ClipboardHelper.copyText(shareInfoStr)
            } catch (e: Exception) {
                LogHelper.e("CatchUtils", "ClipboardHelper.copyText failure error = ${e.message}")
            }
            // The copied toast is shown even when copying threw, because the exception is only
            // logged.
            showToast(R.string.text_copied)
        }
    }

    override fun changeCreateRoomPermission(groupId: String?, permission: Int) {
        if (groupId.isNullOrEmpty()) return
        doOnCoroutine {
            showLoading()
            val result = NetData.Group2.setCreateRoomPermission(groupId, permission)
            hidLoading()
            if (result.onFailure { showToast(it.message) }.isFailure) {
                return@doOnCoroutine
            }

            showToast(R.string.leader_edit_create_room_jurisdiction_tip)
            // The view is refreshed only on success; on failure it keeps its current permission.
            mView?.refreshCreateRoomPermission(permission, true)
        }
    }

    override fun getGroupInfo(groupId: String?, isInit: Boolean) {
        if (groupId.isNullOrEmpty()) return
        doOnCoroutine {
            val result = NetData.Group2.getGroupInfo(groupId)
            if (result.onFailure {
                    if (isInit) {
                        showLoadFailure(it.message)  //刷新不提示错误
                    }
                }.isFailure) return@doOnCoroutine

            val groupInfo = (result as ApiResult.Success).data
            mView?.showGroupInfo(groupInfo)

            // The owner lookup runs after the view has been updated, so its failure never affects
            // the displayed group info.
            val ownerId = groupInfo.infoValue.ownerId
            getOwnerInfo(ownerId)
        }
    }

    override fun exitGroup(groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        showLoading()
        runOnCoroutine {
            val result = NetData.Group2.quitGroup(groupId)
            // The failure branch hides loading itself, because the success path hides it only
            // after deleting the conversation.
            if (result.onFailure { hidLoading(); showToast(it.message) }.isFailure) return@runOnCoroutine

            // The local conversation is removed only once the server has confirmed the quit, and
            // before the view is notified.
            ConvManagerV2.deleteConversation(groupId, true)

            hidLoading()
            mView?.onExitGroupSuccess()
        }
    }

    override fun getGroupNoticeInfo(groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        doOnCoroutine {
            val result = NetData.Group2.getNoticeInfo(groupId)
            // A failure is dropped silently, with no toast and no view callback.
            if (result.isFailure) return@doOnCoroutine
            mView?.showGroupNoticeInfo((result as ApiResult.Success).data)
        }
    }
}
