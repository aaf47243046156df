/*
 * Shows a tip that free translations have run out. A member-only badge follows the text, and a
 * button opens the VIP purchase screen.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.TextView
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.log.getColor
import app.log.getString
import app.message.MsgInfo
import app.model2.FreeTranslateNotEnoughTipMsg
import app.ui.text.TextBadgeDrawable
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType

class MsgFreeTranslateLackProvider : MsgBaseProvider() {
    override val layoutId: Int
        get() = R.layout.item_msg_free_translate_lack

    override val itemViewType: Int
        get() = MsgShowType.FreeTranslateLackhTip.value

    init {
        // Registers the buy button so that its taps reach onChildClick.
        addChildClickViewIds(R.id.tv_buy_member)
    }

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        val custom = item.custom as? FreeTranslateNotEnoughTipMsg ?: return
        val spanBuilder = SpanBuilder.FACTORY.with(helper.getView<TextView>(R.id.tv_free_translate_lack))
        // The badge is an inline drawable built from the member-only label, two theme colours, and
        // 12dp and 12sp sizes converted to pixels.
        val drawable = TextBadgeDrawable(
            getString(R.string.vip_member_only),
            getColor(context, R.color.colorPrimary),
            getColor(context, R.color.colorPrimaryDark), SizeHelper.dpToPx(12).toFloat(), SizeHelper.spToPx(12).toFloat()
        )
        // A null content becomes an empty string, so the badge still appears, placed after a 4dp
        // space.
        spanBuilder.append(custom.content ?: "")
            .appendSpace(SizeHelper.dpToPx(4))
            .appendImage(drawable, 0)
            .create()
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.tv_buy_member -> {
                val viewFlag = "23"
                RouterHelper.openBuyVip(context, viewFlag)
            }
        }
    }

}
