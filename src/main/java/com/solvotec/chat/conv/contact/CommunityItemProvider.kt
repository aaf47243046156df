/*
 * Binds a ContactConvItem.Community row into item_conv_community by loading its face URL into the
 * avatar ImageView and filling the name and brief text. Other subclasses are skipped.
 */
package com.solvotec.chat.conv.contact

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.solvotec.commonbase.type.ConvType
import app.image.loadAvatar
import app.ui.BaseMsgProvider

class CommunityItemProvider : BaseMsgProvider<ContactConvItem>() {

    override val itemViewType: Int
        get() = ConvType.Community.value

    override val layoutId: Int
        get() = R.layout.item_conv_community

    override fun convert(helper: BaseViewHolder, item: ContactConvItem) {
        if (item !is ContactConvItem.Community) {
            return
        }
        helper.setText(R.id.conv_name_tv, item.name)
        helper.getView<ImageView>(R.id.avatar_iv).loadAvatar(item.faceUrl, 1)
        // Unlike C2C rows, community rows always hide the top tag, whatever their data.
        helper.setGone(R.id.top_tag_tv, true)
        helper.setText(R.id.brief_tv, item.content)
    }
}
