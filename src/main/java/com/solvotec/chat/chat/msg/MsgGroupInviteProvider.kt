/*
 * Renders a group-chat invite message and opens the invite when its enter button is tapped. The
 * button background is set with no network bubble and a default drawable picked by whether the
 * message is the user's own. The title and hint colours follow the same choice. Text and avatars
 * are filled only when the payload is a MsgGroupInvite. A tap reports an event and then routes
 * with an integer invite id parsed from shareCode.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import app.chat.utils.ChatBubbleHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.getColor
import app.log.getString
import app.message.MsgGroupInvite
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.weight.CompositionAvatarView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 群聊邀请
 */
class MsgGroupInviteProvider : MsgCommonProvider() {

    init {
        // The enter button is registered for both taps and long presses.
        addChildClickViewIds(R.id.btn_enter)
        addChildLongClickViewIds(R.id.btn_enter)
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.item_msg_group_invite
    }

    override val itemViewType: Int
        get() = MsgShowType.GroupInvite.value

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val msg = item.custom
        ChatBubbleHelper.applyNetworkBubble(
            helper.getView(R.id.btn_enter),
            netBubble = null,
            defaultBubble = if (item.isSelfMsg()) R.drawable.corners_32_82_linear_gradient else R.drawable.corners_32_color_ffffff
        )
        if (msg is MsgGroupInvite) {
            // The format string receives the owner name first and the group name second.
            helper.setText(
                R.id.tv_title,
                getString(R.string.format_group_chat_invite).format(msg.ownerName, msg.groupName)
            )
            helper.setTextColor(
                R.id.tv_title,
                getColor(
                    context,
                    if (item.isSelfMsg()) R.color.white else R.color.cFF5A5A67
                )
            )
            helper.setTextColor(
                R.id.tv_invite_hint,
                getColor(
                    context,
                    if (item.isSelfMsg()) R.color.cFFFFC4DC else R.color.cFF000000
                )
            )
            // A null avatar list is replaced by an empty one.
            helper.getView<CompositionAvatarView>(R.id.iv_header).setAvatars(msg.memberAvatars.orEmpty())
        }
    }

    override fun clickChild(helper: BaseViewHolder, view: View, item: MsgInfo, position: Int) {
        when (view.id) {
            R.id.btn_enter -> {
                (item.custom as? MsgGroupInvite)?.let {
                    // The report is sent before navigation, with empty strings when the adapter,
                    // its origin or its conversation id is missing.
                    EventReporter.reportGroupInviteShow(
                        msgAdapter?.mOrigin ?: "",
                        msgAdapter?.mConvInfo?.convId ?: ""
                    )
                    // shareCode is read as a decimal and truncated toward zero, e.g. "42.9"
                    // becomes 42. A value that is not a number makes the BigDecimal constructor
                    // throw NumberFormatException.
                    val inviteId = BigDecimal(it.shareCode).setScale(
                        0,
                        RoundingMode.DOWN
                    ).toInt()
                    RouterHelper.openGroupChatInvite(context, inviteId)
                }
            }
        }
    }
}
