/*
 * Styles the not-connected call bubble per side. Own messages get the self bubble with white text;
 * others get the other bubble and the chat text color. The provider is registered under the
 * CallRefused view type.
 */
package com.solvotec.chat.chat.msg

import app.log.getColor
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgCallNotConnectedProvider : MsgCommonProvider() {
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val backGroundResource = if (item.isSelfMsg()) R.drawable.app_bg_chat_bubble_self
        else R.drawable.app_bg_chat_bubble_other
        val textColor = if (item.isSelfMsg()) R.color.white_100 else R.color.cl_txt_chat_other
        // getColor turns the resource id into a color int, which setTextColor expects instead of
        // an id.
        helper.setTextColor(R.id.tv_not_connected, getColor(context, textColor))
        helper.setBackgroundResource(R.id.ll_call_bubble, backGroundResource)
    }

    override fun getGetContentLayoutID(): Int = R.layout.app_msg_call_not_connected
    override val itemViewType: Int
        get() = MsgShowType.CallRefused.value
}
