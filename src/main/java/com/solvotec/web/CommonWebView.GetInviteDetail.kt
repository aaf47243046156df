/*
 * Looks up an invite code and routes the user by the returned status. A loading dialog covers the
 * request, and failures show a toast.
 */
package com.solvotec.web

import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.log.ToastHelper
import app.util2.ActivityUtils
import netdata.NetData

internal suspend fun CommonWebView.getInviteDetail(inviteCode: String) {
    LoadingDialogHelper.instance.show()
    when (val result = NetData.fetchShareInfo(inviteCode)) {
        is ApiResult.Failure -> {
            LoadingDialogHelper.instance.dismiss()
            ToastHelper.instance.showShort(result.exception.message.orEmpty())
        }
        is ApiResult.Success -> {
            LoadingDialogHelper.instance.dismiss()
            // Status 2 opens the group chat and closes the top activity; any other value hands the
            // group info and code to shareGroupInfo.
            if (result.data.status == 2) {
                ActivityUtils.getTopActivity()?.let {
                    // groupInfo can be null, which leaves the group number null and the name
                    // empty.
                    val groupNo = result.data.groupInfo?.groupNumber
                    val name = result.data.groupInfo?.name.orEmpty()
                    RouterHelper.openGroupChat(context = it, groupId = groupNo, groupName = name, source = "群聊邀请")
                    it.finish()
                }
            } else {
                this.shareGroupInfo(result.data.groupInfo, inviteCode)
            }
        }
    }
}
