/*
 * Handles the Undefined show type by picking the bubble background and the text color from
 * isSelfMsg. Own messages get the send shape and subscriptText, and others get the receive shape
 * and priTextColor.
 */
package com.solvotec.chat.chat.msg

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

import app.log.getColor
import app.message.MsgInfo

class MsgUndefinedProvider : MsgCommonProvider() {
    override val itemViewType: Int
        get() = MsgShowType.Undefined.value

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        helper.setBackgroundResource(
            R.id.llContent, if (item.isSelfMsg()) R.drawable.shape_msg_bg_send else R.drawable.shape_msg_bg_receive
        )
        helper.setTextColor(
            R.id.tvText, getColor(context, if (item.isSelfMsg()) R.color.subscriptText else R.color.priTextColor)
        )
    }

    /**
     * This content layout supplies the llContent and tvText views that convertMsg styles.
     */
    override fun getGetContentLayoutID(): Int = R.layout.chat_undefined_item
}
