/*
 * Binds a community conversation row for items of type ConvType.Community. It fills the text views
 * and loads the face image from the item's URL.
 */
package app.conversation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.type.ConvType
import app.image.loadAvatar
import app.ui.BaseMsgProvider

class CommunityItemProvider : BaseMsgProvider<ConversationItem>() {
    //region public

    override val itemViewType: Int
        get() = ConvType.Community.value

    override val layoutId: Int
        get() = R.layout.item_conversation_community

    override fun convert(helper: BaseViewHolder, item: ConversationItem) {
        // Items of another subclass return early, so nothing in the row is rebound.
        if (item !is ConversationItem.Community) return
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_nickname, item.name)
        helper.getView<android.widget.ImageView>(R.id.iv_face).loadAvatar(item.faceUrl, 2)
    }

    //endregion
}
