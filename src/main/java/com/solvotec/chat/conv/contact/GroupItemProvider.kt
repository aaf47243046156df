/*
 * Binds a ContactConvItem.Group row into item_conv_group by passing the member avatar URL list to
 * a CompositionAvatarView and filling the name and brief text. Other subclasses are skipped.
 */
package com.solvotec.chat.conv.contact

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.weight.CompositionAvatarView
import app.ui.BaseMsgProvider

class GroupItemProvider : BaseMsgProvider<ContactConvItem>() {

    override val itemViewType: Int
        get() = ConvType.Group.value

    override val layoutId: Int
        get() = R.layout.item_conv_group

    override fun convert(helper: BaseViewHolder, item: ContactConvItem) {
        if (item !is ContactConvItem.Group) {
            return
        }
        helper.setText(R.id.conv_name_tv, item.name)
        val avatar = helper.getView<CompositionAvatarView>(R.id.composition_avatar_view)
        avatar.setAvatars(item.avatarList)
        // As with community rows, the top tag is always hidden for groups.
        helper.setGone(R.id.top_tag_tv, true)
        helper.setText(R.id.brief_tv, item.content)
    }
}
