package app.conversation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.weight.CompositionAvatarView
import app.ui.BaseMsgProvider

class GroupItemProvider : BaseMsgProvider<ConversationItem>() {

    override fun getItemViewType(): Int {
        return ConvType.Group.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_conversation_group
    }

    override fun convert(helper: BaseViewHolder, item: ConversationItem) {
        // Only Group items are bound; other subclasses return early.
        if (item !is ConversationItem.Group) return
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_nickname, item.name)
        // The whole avatarList goes to one composite view, even when it is empty.
        helper.getView<CompositionAvatarView>(R.id.cav_avatar).setAvatars(item.avatarList)
    }

}
