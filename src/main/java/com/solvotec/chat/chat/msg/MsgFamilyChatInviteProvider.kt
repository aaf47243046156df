/*
 * Renders a family-invite chat message and handles taps on its enter button. convertMsg fills the
 * avatar, group name and member count from the FamilyInviteMsg payload and does nothing when the
 * payload is another type. A tap first rejects invites whose expiry has already passed. Otherwise
 * it asks the server for the share status on the adapter's coroutine. Depending on the reply, it
 * shows an expiry toast, opens the group chat, or opens the invite's web page.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.ImageView
import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.helper.SizeHelper.dpToPxFloat
import app.helper.TimeFormatHelper
import app.image.loadImageSafe
import app.log.getString
import app.log.toast
import app.message.MsgInfo
import app.model2.FamilyInviteMsg
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.commonbase.weight.IconTextView
import net.NetData

//家族邀请
class MsgFamilyChatInviteProvider : MsgCommonProvider() {
    init {
        // Registers the enter button so that its taps reach onChildClick below.
        addChildClickViewIds(R.id.btn_enter)
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.item_msg_family_chat_invite
    }

    override val itemViewType: Int
        get() = MsgShowType.FamilyInvite.value

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        (item.custom as? FamilyInviteMsg)?.let {
            // The avatar is requested at 48dp square, converted to whole pixels, with 12-unit
            // rounded corners.
            helper.getView<ImageView>(R.id.iv_image).loadImageSafe(
                it.headUrl,
                48.0f.dpToPxFloat().toInt(),
                48.0f.dpToPxFloat().toInt(),
                cornSize = 12.0f
            )
            helper.getView<CommonTextView>(R.id.tv_title).text = it.groupName
            // Shown as current over maximum, e.g. currentNumber 3 and maxNumber 10 give "3/10".
            val num = "${it.currentNumber}/${it.maxNumber}"
            helper.getView<IconTextView>(R.id.tv_user_num).text = num
        }
    }


    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.btn_enter -> {
                (data.custom as? FamilyInviteMsg)?.let { value ->
                    if (value.expired < TimeFormatHelper.getServerTimeSeconds()) {
                        // Reached when expired, in seconds, is earlier than the server-time
                        // seconds; returning here skips the status request entirely.
                        getString(R.string.invite_expire_tip).toast()
                        return
                    }

                    msgAdapter?.runOnCoroutine({
                        // The dialog is dismissed right after the request and before any branch,
                        // so it closes on both failure and success.
                        LoadingDialogHelper.show()
                        val result = NetData.getShareStatus(value.inviteId)
                        LoadingDialogHelper.dismiss()
                        when (result) {
                            is ApiResult.Failure -> {
                                result.exception.message.toast()
                            }
                            is ApiResult.Success -> {
                                val data = result.data
                                // An inactive invite gets the same expiry toast even if its own
                                // expiry time has not passed. Otherwise an accepted invite goes
                                // straight to the group chat with the fixed label, and any other
                                // invite opens its jumpUrl.
                                if (!data.isActive) {
                                    getString(R.string.invite_expire_tip).toast()
                                } else if (data.isAccepted()) {
                                    RouterHelper.openCommunityChat(
                                        context,
                                        value.groupId,
                                        value.groupName,
                                        "家族邀请"
                                    )
                                } else {
                                    RouterHelper.openWebUrl(context, value.jumpUrl)
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
