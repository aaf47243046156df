/*
 * Binds a ContactConvItem.C2C row into the item_conv_c2c layout, filling the name, avatar with
 * national flag, online marker, top tag and brief text. Items of any other subclass leave the row
 * unbound.
 */
package com.solvotec.chat.conv.contact

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.weight.CommonAvatarView
import app.ui.BaseMsgProvider

class C2cItemProvider : BaseMsgProvider<ContactConvItem>() {

    override val itemViewType: Int
        get() = ConvType.C2C.value

    override val layoutId: Int
        get() = R.layout.item_conv_c2c

    override fun convert(helper: BaseViewHolder, item: ContactConvItem) {
        if (item !is ContactConvItem.C2C) {
            return
        }
        helper.setText(R.id.conv_name_tv, item.name)
        // setGone hides the view when its flag is true, so a contact with online false shows no
        // online icon.
        helper.setGone(R.id.online_iv, !item.online)
        val avatar = helper.getView<CommonAvatarView>(R.id.common_avatar_view)
        avatar.setAvatarUrl(item.avatar, nationalFlag = item.nationalFlag)
        // The top tag shows only for contacts not yet chatted with; chatted true hides it.
        helper.setGone(R.id.top_tag_tv, item.chatted)
        helper.setText(R.id.brief_tv, item.content)
    }
}
