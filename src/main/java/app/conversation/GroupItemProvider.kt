/*
 * Binds a group conversation row for items of type ConvType.Group. It shows the last content, the
 * group name and a composite avatar built from the item's avatar list.
 */
package app.conversation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.weight.CompositionAvatarView
import app.ui.BaseMsgProvider

class GroupItemProvider : BaseMsgProvider<ConversationItem>() {

    override val itemViewType: Int
        get() = ConvType.Group.value

    override val layoutId: Int
        get() = R.layout.item_conversation_group

    override fun convert(helper: BaseViewHolder, item: ConversationItem) {
        // Other subclasses are ignored, leaving the row's previous contents in place.
        if (item !is ConversationItem.Group) return
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_nickname, item.name)
        helper.getView<CompositionAvatarView>(R.id.cav_avatar).setAvatars(item.avatarList)
    }

}
