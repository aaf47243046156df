/*
 * Joins the invited group on the server, then either reloads the page or opens the group chat,
 * depending on the returned status. A loading dialog covers the request and is dismissed in both
 * branches before any toast or navigation.
 */
package com.solvotec.web

import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.log.ToastHelper
import app.util2.ActivityUtils
import com.solvotec.commonbase.entity.GroupDetailInfo
import netdata.NetData

internal suspend fun CommonWebView.applyJoinGroup(info: GroupDetailInfo, inviteCode: String) {
    LoadingDialogHelper.instance.show()
    when (val result = NetData.joinGroup(info.groupNumber, inviteCode)) {
        is ApiResult.Failure -> {
            LoadingDialogHelper.instance.dismiss()
            ToastHelper.instance.showShort(result.exception.message.orEmpty())
        }
        is ApiResult.Success -> {
            LoadingDialogHelper.instance.dismiss()
            val data = result.data
            // Status 0 reloads the current URL; any other value opens the group chat and finishes
            // the top activity.
            when (data.status) {
                0 -> {
                    val url = this.getCurrentUrl().orEmpty()
                    this.loadUrl(url)
                }
                else -> {
                    ActivityUtils.getTopActivity()?.let {
                        RouterHelper.openGroupChat(context = it, groupId = info.groupNumber, groupName = info.name.orEmpty(), source = "群聊邀请")
                        it.finish()
                    }
                }
            }
        }
    }
}
