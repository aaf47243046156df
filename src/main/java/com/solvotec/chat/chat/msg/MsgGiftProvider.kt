/*
 * Renders a gift message: the gift image at 120dp square, the gift name with an optional count
 * suffix, and a start icon chosen by isSpecialType. The row is aligned to the sender's side.
 */
package com.solvotec.chat.chat.msg

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.helper.SizeHelper.dp
import app.image.loadImageSafe
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.weight.IconTextView
import message.model.ChatGiftMsg

class MsgGiftProvider : MsgCommonProvider() {
    override fun getGetContentLayoutID(): Int {
        return R.layout.item_msg_gift
    }

    override val itemViewType: Int
        get() = MsgShowType.Gift.value

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val custom = item.custom as? ChatGiftMsg ?: return
        helper.getView<ImageView>(R.id.iv_gift_image)
            .loadImageSafe(custom.giftUrlValue, 120.dp, 120.dp)
        // The count is appended only when it is not 1. For example, a count of 3 shows the name
        // followed by "x3", while a count of 1 shows the bare name.
        helper.setText(
            R.id.tv_gift_name,
            custom.giftNameValue + if (custom.giftNumValue == 1) "" else ("x${custom.giftNumValue}")
        )
        // Own messages align to the end and all others to the start.
        helper.getView<LinearLayout>(R.id.ll_gift_root).gravity =
            if (item.isSelfMsg()) Gravity.END else Gravity.START
        helper.getView<IconTextView>(R.id.tv_gift_name).setStartIcon(
            if (custom.isSpecialType()) R.drawable.bg_vip_vvip_bg else R.drawable.red_k_png
        )
    }
}
