/*
 * Renders a love-manor invite row for both build and close invites, choosing title and active-time
 * strings by payload type. A tap on the content wrapper takes one of two paths. A non-build
 * payload opens the personal manor, but only when the signature matches the conversation id. A
 * build invite is checked locally for expiry, then re-checked on the server inside a coroutine
 * with a loading dialog, and only then is the invite screen opened.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.log.ToastHelper
import app.log.getString
import app.message.LoveManorBuildInviteMsg
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.utils.UserInfoManager
import net.NetData

class MsgBuildLoveManorProvider : MsgCommonProvider() {
    init {
        addChildClickViewIds(R.id.cl_content_wrapper)
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        // Any other payload, including null, counts as a close invite, because `is` is false for
        // null.
        val isBuild = item.custom is LoveManorBuildInviteMsg
        helper.setText(
            R.id.tv_title,
            if (isBuild) R.string.app_love_manor_build_invite else R.string.app_love_manor_close_invite
        )
        helper.setText(
            R.id.tv_active_time,
            if (isBuild) R.string.app_relation_build_active_time else R.string.app_relation_close_active_time
        )
    }

    override fun getGetContentLayoutID(): Int = R.layout.app_msg_relation_invite

    override val itemViewType: Int
        get() = MsgShowType.LoveManorInvite.value

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        // The base handling runs first, even for taps on other views.
        super.onChildClick(helper, view, data, position)
        if (view.id != R.id.cl_content_wrapper) return
        val msg = data.custom as? LoveManorBuildInviteMsg
        // Close invites skip the server entirely and only compare the signature with the
        // conversation id.
        if (msg == null) {
            // Falls back to an empty string when the adapter or conversation info is missing,
            // which then only matches an empty signature.
            val myId = msgAdapter?.mConvInfo?.convId ?: ""
            if (UserInfoManager.userSignature != myId) {
                ToastHelper.showShort(getString(R.string.app_love_manor_enter_tip))
            } else {
                RouterHelper.openPersonalManor(context)
            }
            return
        }
        // Expired invites are rejected against server time before any network call. For example,
        // expiredTime 1000 with server time 1001 shows the expired toast.
        if (msg.expiredTime < TimeFormatHelper.getServerTimeSeconds()) {
            ToastHelper.showShort(getString(R.string.app_relation_invite_expired))
            return
        }
        // If msgAdapter is null, nothing below runs, including the loading dialog.
        msgAdapter?.runOnCoroutine {
            // Re-check the invite on the server before opening it
            LoadingDialogHelper.show()
            val res = NetData.LoveManor.checkInvite(msg.inviteId)
            // The dialog is dismissed before the result is inspected, so it closes on both the
            // failure and success paths.
            LoadingDialogHelper.dismiss()
            if (res is ApiResult.Failure) {
                ToastHelper.showShort(res.exception.message ?: "")
                return@runOnCoroutine
            }
            val status = (res as? ApiResult.Success)?.data
            // -1 marks a missing or non-success result, and the next line treats it as expired.
            val expiredTime = status?.expiredTime ?: -1
            // This second check uses the device clock in seconds, unlike the server-time check
            // above.
            if (expiredTime == -1 || expiredTime < (System.currentTimeMillis() / 1000)) {
                ToastHelper.showShort(getString(R.string.app_relation_invite_expired))
                return@runOnCoroutine
            }
            // Own messages pass no invite id. The expiry passed on comes from the server response,
            // not from the message.
            RouterHelper.openLoveManorInvite(
                context,
                msg.relationId,
                if (data.isSelfMsg()) null else msg.inviteId,
                expiredTime
            )
        }
    }
}
