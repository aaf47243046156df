/*
 * Renders the row for a revoked chat message as a single span-built line of text. The prefix names
 * who revoked it. For your own recent text messages, a clickable re-edit link is added that hands
 * the original text back to the chat adapter.
 */
package com.solvotec.chat.chat.msg

import android.widget.TextView
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.log.getColor
import app.log.getString
import app.message.MsgInfo
import app.ui.BaseMsgProvider
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.chat.ChatMsgAdapter
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MsgRevokedProvider : BaseMsgProvider<MsgInfo>() {

    /**
     * Re-edit window, compared inclusively against the seconds since the message's timestamp in
     * canReedit.
     */
    private val mReeditTime by lazy { 5.toDuration(DurationUnit.MINUTES) }

    // Only own, non-empty text messages revoked within mReeditTime can be re-edited
    private fun canReedit(msg: V2TIMMessage): Boolean {
        if (msg.isSelf) {
            if (!msg.textElem?.text.isNullOrEmpty()) {
                val nowTime = TimeFormatHelper.serverTimeSeconds
                val msgTime = msg.timestamp
                // Both values are in seconds. Example: a message stamped 1000 checked at server
                // time 1300 gives 300 s, which equals 5 minutes and passes; at 1301 it fails.
                val duration = (nowTime - msgTime).toDuration(DurationUnit.SECONDS)
                if (duration <= mReeditTime) {
                    return true
                }
            }
        }
        return false
    }

    override val itemViewType: Int
        get() = MsgShowType.Revoke.value

    override val layoutId: Int
        get() = R.layout.layout_msg_provider_revoke

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        val tvRevoke = helper.getView<TextView>(R.id.tv_revoke)
        val builder = SpanBuilder.FACTORY.create(tvRevoke)
        val convType = item.convType
        val msg = item.timMsg
        val sender = item.sender
        val senderName = sender?.name
        val prefixText: String
        // Your own revocation wins over the group-name wording. A group message whose sender has
        // no name falls through to the plain text.
        if (msg.isSelf) {
            prefixText = getString(R.string.msg_provider_revoke_you)
        } else if (convType == ConvType.Group && !senderName.isNullOrEmpty()) {
            prefixText = "$senderName ${getString(R.string.msg_provider_revoke_with_name)}"
        } else {
            prefixText = getString(R.string.msg_provider_revoke)
        }
        builder.append(prefixText)
        // The time check runs only when the row is bound, so the link reflects the moment of
        // binding.
        if (canReedit(msg)) {
            builder.appendSpace(SizeHelper.dpToPx(4))
            builder.append(getString(R.string.msg_provider_revoke_reedit))
            builder.setClickListener(getColor(context, R.color.color_00959A), false) {
                ((adapter as? ChatMsgAdapter))?.reeditMsg(msg.textElem?.text ?: "", msg.cloudCustomData, item.getMsgId())
            }
        }
        // Called last so the prefix, spacing and clickable span are all part of the built text.
        builder.build()
    }
}
