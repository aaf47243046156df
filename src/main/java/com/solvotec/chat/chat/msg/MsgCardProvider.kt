/*
 * Renders a card message: an image from the card's localized picture and its localized text as the
 * title. Taps on the v_input_block view open the card's jump link through the splash transit
 * route.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.helper.RouterHelper
import app.image.loadImageSafe
import app.message.MsgInfo
import app.model2.CardMsg
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import app.helper.SizeHelper

class MsgCardProvider : MsgCommonProvider() {
    init {
        // Only v_input_block is registered, so taps land on this view rather than on the image or
        // title.
        addChildClickViewIds(R.id.v_input_block)
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val msg = item.custom ?: return
        if (msg !is CardMsg) return
        // The image is requested at 240 by 80 dp, and the same placeholder drawable is passed for
        // both of the last two arguments.
        helper.getView<ImageView>(R.id.iv_image).loadImageSafe(
            msg.getLocalizedPic(),
            SizeHelper.dpToPx(240),
            SizeHelper.dpToPx(80),
            R.drawable.app_ic_card_placeholder,
            R.drawable.app_ic_card_placeholder
        )
        helper.getView<AppCompatTextView>(R.id.tv_card_title).text = msg.getLocalizedContent()
    }

    override fun getGetContentLayoutID(): Int = R.layout.app_msg_card

    override val itemViewType: Int
        get() = MsgShowType.Card.value
    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.id != R.id.v_input_block) return
        val msg = data.custom ?: return
        if (msg !is CardMsg) return
        // A card without a jump link does nothing when tapped.
        val url = msg.getJumpLink() ?: return
        RouterHelper.openSplashTransit(context, url)
    }
}
