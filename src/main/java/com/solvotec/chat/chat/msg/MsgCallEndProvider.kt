/*
 * Renders the call-ended bubble. The background, text color and icon tint switch on whether the
 * message is the user's own. The text shows a label followed by the formatted call duration.
 */
package com.solvotec.chat.chat.msg

import android.widget.ImageView
import app.helper.TimeFormatHelper
import app.log.getColor
import app.log.getString
import app.message.MsgInfo
import app.model2.CallEndMsg
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonTextView

class MsgCallEndProvider : MsgCommonProvider() {
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val msg = item.custom ?: return
        // Payloads other than CallEndMsg leave the row unbound.
        if (msg !is CallEndMsg) return
        helper.setBackgroundResource(
            R.id.ll_call_bubble,
            if (item.isSelfMsg()) R.drawable.app_bg_chat_bubble_self else R.drawable.app_bg_chat_bubble_other
        )
        // Inside run, `this` is the text view, so the provider's context must be reached through
        // the qualified label.
        helper.getView<CommonTextView>(R.id.tv_call_end).run {
            setTextColor(
                getColor(
                    this@MsgCallEndProvider.context,
                    if (item.isSelfMsg()) R.color.white_100 else R.color.cl_txt_chat_other
                )
            )
            // Duration is in seconds and multiplied by a Long, so long calls cannot overflow Int.
            // For example, 90 becomes 90000L ms.
            text = "${getString(R.string.app_call_continued)} ${
                TimeFormatHelper.formatDurationMs(
                    msg.duration * 1000L
                )
            }"
        }
        // The icon gets the same side-dependent color as the text, so both match the bubble.
        helper.getView<ImageView>(R.id.iv_call_end)
            .setColorFilter(
                getColor(
                    context,
                    if (item.isSelfMsg()) R.color.white_100 else R.color.cl_txt_chat_other
                )
            )
    }

    override fun getGetContentLayoutID(): Int = R.layout.app_msg_call_end
    override val itemViewType: Int
        get() = MsgShowType.CallEnd.value
}
