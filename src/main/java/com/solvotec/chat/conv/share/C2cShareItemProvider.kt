/*
 * Binds a one-to-one conversation row in the share list. It fills in the content, name, online dot
 * and avatar with flag, and shows a cannot-send tip for conversations never chatted in.
 */
package com.solvotec.chat.conv.share

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.weight.CommonAvatarView
import app.ui.BaseMsgProvider

class C2cShareItemProvider : BaseMsgProvider<ConversationItem>() {
    override fun convert(helper: BaseViewHolder, item: ConversationItem) {
        // Any other item subtype leaves the row untouched.
        if (item !is ConversationItem.C2cItem) {
            return
        }

        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_display_name, item.displayLabel)
        helper.setGone(R.id.iv_status, !item.isOnlineNow)

        val avatarView = helper.getView<CommonAvatarView>(R.id.cav_avatar)

        avatarView.setRawData(item.avatarUrl, item.nationalFlagCode, null)

        // The tip appears only when chatted is false, and the fragment ignores clicks on those
        // rows.
        helper.setGone(R.id.tv_tip_can_not_send, item.chatted)
    }

    override val itemViewType: Int
        get() = ConvType.C2C.value



    override val layoutId: Int
        get() = R.layout.item_conv_share_c2c
}
