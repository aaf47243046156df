/*
 * Binds a one-to-one conversation row. The adapter routes items whose type equals ConvType.C2C
 * here, and convert copies the item's text, presence state and avatar into the row's views.
 */
package app.conversation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.weight.CommonAvatarView
import app.ui.BaseMsgProvider

class C2cItemProvider : BaseMsgProvider<ConversationItem>() {

    override val itemViewType: Int
        get() = ConvType.C2C.value

    override val layoutId: Int
        get() = R.layout.item_conversation_c2c

    override fun convert(helper: BaseViewHolder, item: ConversationItem) {
        // Any other subclass returns early, so the row keeps whatever it was bound to before.
        if (item !is ConversationItem.C2C) return
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_nickname, item.name)
        // In this view holder, setGone with true hides the view, so the status icon shows only
        // while the contact is online.
        helper.setGone(R.id.iv_status, !item.online)
        helper.getView<CommonAvatarView>(R.id.av_avatar).setAvatarUrl(
            item.avatar, null, item.nationalFlag
        )
        // The status label stays visible only until the conversation has been chatted in.
        helper.setGone(R.id.tv_status, item.chatted)
    }

}
