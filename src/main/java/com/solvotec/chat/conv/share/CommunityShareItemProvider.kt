/*
 * Binds a community conversation row in the share list, showing its content, display name and
 * avatar image; rows of any other item subtype are left unbound.
 */
package com.solvotec.chat.conv.share

import android.widget.ImageView
import app.image.loadAvatar
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.type.ConvType

class CommunityShareItemProvider : BaseMsgProvider<ConversationItem>() {
    override fun convert(helper: BaseViewHolder, item: ConversationItem) {
        if (item !is ConversationItem.CommunityItem) {
            return
        }
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_display_name, item.displayName)

        val img = helper.getView<ImageView>(R.id.iv_avatar)
        // The second argument is passed through to loadAvatar unchanged.
        img.loadAvatar(item.faceUrl, 2)
    }

    override val itemViewType: Int
        get() = ConvType.Community.value

    override val layoutId: Int
        get() = R.layout.item_conv_share_community
}
