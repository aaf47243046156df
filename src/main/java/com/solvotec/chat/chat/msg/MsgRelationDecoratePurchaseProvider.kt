/*
 * Renders a relationship decoration purchase notice and opens the personal manor page when its
 * jump button is tapped. The loveManorDecorate flag picks which of two decoration icons to show.
 * The purchased item's picture and the localized text are loaded from the message itself. The jump
 * needs the adapter's current conversation id, so a tap does nothing when that id is unavailable.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.helper.RouterHelper
import app.image.loadImage
import app.message.MsgInfo
import app.model2.RelationDecoratePurchaseMsg
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgRelationDecoratePurchaseProvider : MsgCommonProvider() {
    init {
        // Only taps on tvJumpDecorate are routed to onChildClick.
        addChildClickViewIds(R.id.tvJumpDecorate)
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val message = item.custom
        // Rows whose payload is not a decoration purchase are left unbound.
        if (message !is RelationDecoratePurchaseMsg) return
        helper.getView<ImageView>(R.id.ivDecorate).loadImage(
            if (message.loveManorDecorate) R.drawable.ic_msg_relation_decorate_purchase2
            else R.drawable.ic_msg_relation_decorate_purchase
        )
        // Unlike the icon, which is a local drawable, this picture comes from the message payload.
        helper.getView<ImageView>(R.id.ivPurchasePic).loadImage(message.pic)
        helper.getView<AppCompatTextView>(R.id.tvContent).text = message.getLocalizedContent()
    }

    override fun getGetContentLayoutID() = R.layout.item_msg_relation_decorate_purchase

    override val itemViewType: Int
        get() = MsgShowType.RelationDecoratePurchase.value

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.tvJumpDecorate -> {
                val message = data.custom
                if (message !is RelationDecoratePurchaseMsg) return
                // If there is no adapter or conversation info, the tap ends here without opening
                // anything.
                val convId = msgAdapter?.mConvInfo?.convId ?: return
                if (message.loveManorDecorate) {
                    RouterHelper.openPersonalManor(context, convId)
                } else {
                    RouterHelper.openPersonalManor(context, convId)
                }
            }

            else -> {
            }
        }
    }
}
