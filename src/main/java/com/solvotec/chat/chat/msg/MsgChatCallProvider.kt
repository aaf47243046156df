/*
 * Renders a call-record chat message. The bubble shows an icon and a label whose wording depends
 * on whether the record was missed or valid. The bubble background comes from the sender's bubble
 * dress info. Valid records also get a "call again" line with a tappable span. convertMsg drives
 * the binding and calls updateBubbleInfo, which sets the bubble and then applyContentColor for the
 * label and icon. Both the tappable span and a tap on ll_content reach toCallRecord with the
 * record's callId, and only for valid records.
 */
package com.solvotec.chat.chat.msg

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.utils.ChatBubbleHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.log.getColor
import app.log.getString
import app.log.parseColor
import app.message.MsgChatCallRecordData
import app.message.MsgInfo
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonTextView

class MsgChatCallProvider : MsgCommonProvider() {

    companion object {
        private const val TAG = "MsgChatCallProvider"
    }

    override val itemViewType: Int
        get() = MsgShowType.ChatCall.value
    override fun getGetContentLayoutID() = R.layout.msg_chat_call

    init {
        // Registering ll_content is what routes taps on the bubble to onChildClick; without it the
        // whole-bubble tap would not open the call record.
        addChildClickViewIds(R.id.ll_content)
    }

    private fun applyContentColor(helper: BaseViewHolder, fontColor: String?, isSelf: Boolean) {
        // fontColor from the bubble dress info is passed first; the third argument is the colour
        // resource for the other case: white for own messages, black for others.
        val color = app.log.parseColor(context,
            fontColor,
            if (isSelf) R.color.diy_font_white else R.color.diy_font_black
        )
        helper.getView<CommonTextView>(R.id.tv_content).setTextColor(color)
        // 设置图标颜色
        helper.getView<ImageView>(R.id.iv_icon).setColorFilter(color)
    }

    private fun toCallRecord(callId: Int?) {
        RouterHelper.openCallRecord(context, callId)
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        // Items whose payload is not call-record data return early, so their views keep whatever
        // state they last had.
        val record = item.custom as? MsgChatCallRecordData ?: return

        // Own messages align to the end, others to the start.
        helper.getView<LinearLayout>(R.id.ll_call_container)
            .gravity = when {
            item.isSelfMsg() -> Gravity.END
            else -> Gravity.START
        }

        updateBubbleInfo(helper, item)

        helper.setImageResource(
            R.id.iv_icon, if (record.isMissed()) R.drawable.sr_icon_chat_call_miss else R.drawable.sr_icon_chat_call_common
        )

        // A valid record shows the missed or normal label, a space and record.duration; an invalid
        // one shows only the call_faith string and no duration.
        helper.setText(R.id.tv_content, if (record.isValid()) {
            "${getString(if (record.isMissed()) R.string.call_missed else R.string.call)} ${record.duration}"
        } else {
            getString(R.string.call_faith)
        })

        // The 16dp bottom padding leaves room for the call-again line, which is shown only for
        // valid records, so invalid ones get none.
        helper.getView<LinearLayout>(R.id.ll_call_container).setPadding(
            0, 0, 0, if (record.isValid()) {
                SizeHelper.dpToPx(16)
            } else 0
        )

        // 设置重新通话内边距
        helper.getView<TextView>(R.id.tv_call_again).apply {
            // Padding and background are applied on every bind, whether or not the line ends up
            // visible.
            setPadding(SizeHelper.dpToPx(16), SizeHelper.dpToPx(8), SizeHelper.dpToPx(16), SizeHelper.dpToPx(8))
            visibility = if (record.isValid()) View.VISIBLE else View.GONE
        }.setBackgroundResource(R.drawable.bn_box_solid_white)

        if (record.isValid()) {
            // The text is call_again, a full-width comma and call_2, with the first two segments
            // black; only call_2 is clickable, in color_33ECB4, and it opens the call record.
            SpanBuilder.FACTORY.from(helper.getView<TextView>(R.id.tv_call_again))
                .append(getString(R.string.call_again))
                .setForegroundColor(getColor(R.color.diy_font_black))
                .append("，")
                .setForegroundColor(getColor(R.color.diy_font_black))
                .append(getString(R.string.call_2))
                .setClickListener(
                    getColor(R.color.color_33ECB4), false,
                    {
                        toCallRecord(record.callId)
                    }
                ).build()
        }
    }

    override fun updateBubbleInfo(helper: BaseViewHolder, item: MsgInfo) {
        val container = helper.getView<LinearLayout>(R.id.ll_content)
        // A missing sender or bubble info leaves both the picture and the font colour null.
        val bubbleInfo = item.sender?.bubbleDressInfo
        val defSelf = R.drawable.riv_light_green_70
        val defOther = R.drawable.riv_w80_70
        // When no network bubble applies, the local drawables are used: light green for own
        // messages, w80 for others.
        ChatBubbleHelper.applyNetworkBubble(
            container,
            bubbleInfo?.picValue,
            if (item.isSelfMsg()) defSelf else defOther
        )
        applyContentColor(helper, bubbleInfo?.fontColorValue, item.isSelfMsg())
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        // super runs first so the base provider's child-click handling still happens.
        super.onChildClick(helper, view, data, position)

        if (view.id == R.id.ll_content) {
            data.custom.let {
                // Taps on invalid records are ignored, matching the hidden call-again line.
                if (it is MsgChatCallRecordData && it.isValid()) {
                    toCallRecord(it.callId)
                }
            }
        }
    }
}
