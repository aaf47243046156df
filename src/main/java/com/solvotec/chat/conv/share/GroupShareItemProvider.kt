/*
 * Binds a group conversation row in the share list, showing its content, display name and a
 * composite avatar built from the group's avatar list; rows of other subtypes are skipped.
 */
package com.solvotec.chat.conv.share

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.weight.CompositionAvatarView
import app.ui.BaseMsgProvider

class GroupShareItemProvider : BaseMsgProvider<ConversationItem>() {
    override fun convert(helper: BaseViewHolder, item: ConversationItem) {
        if (item !is ConversationItem.GroupItem) {
            return
        }
        helper.setText(R.id.tv_content, item.content)

        helper.setText(R.id.tv_display_name, item.displayName)

        val img = helper.getView<CompositionAvatarView>(R.id.view_avatars)
        // The whole avatar list goes to the composite view, which lays out the images itself.
        img.setAvatars(item.avatarList)
    }

    override val itemViewType: Int
        get() = ConvType.Group.value



    override val layoutId: Int
        get() = R.layout.item_conv_share_group
}
