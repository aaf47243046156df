/*
 * Renders a chat row telling the user they have reached an accost limit. The row shows the message
 * text followed by a badge, and has a button that opens the VIP purchase flow. convert builds the
 * text as one span chain on tv_content. onChildClick responds only to the button id registered in
 * init.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.TextView
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.log.getColor
import app.log.getString
import app.message.MsgAccostLimit
import app.message.MsgInfo
import app.ui.text.TextBadgeDrawable
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgAccostLimitProvider : MsgBaseProvider() {


    init {
        // onChildClick only receives taps on views whose ids are registered here, so removing this
        // line would silence the button.
        addChildClickViewIds(R.id.tv_open_vip)
    }

    override val itemViewType: Int
        get() = MsgShowType.AccostLimit.value

    override val layoutId: Int
        get() = R.layout.app_msg_limit_tip

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        // Rows whose payload is not MsgAccostLimit stay unbound, and no show event is reported for
        // them.
        val accostLimit = item.custom as? MsgAccostLimit ?: return

        // This runs on every bind, so a row scrolled back into view reports the event again.
        EventReporter.reportVipChatboxUpgradeButtonShow()

        // A null msg becomes an empty string, so the row still shows the 4dp gap and the badge
        // image.
        SpanBuilder.FACTORY.create(helper.getView<TextView>(R.id.tv_content))
            .append(accostLimit.msg ?: "")
            .appendSpace(SizeHelper.dpToPx(4))
            .appendImage(
                TextBadgeDrawable(
                    getString(R.string.app_chat_free_500_limit),
                    getColor(context, R.color.app_color_1D2428),
                    getColor(context, R.color.app_color_FDE399),
                    SizeHelper.dpToPx(12).toFloat(),
                    SizeHelper.spToPx(12).toFloat()
                ), 0
            )
            .create()
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        if (view.id != R.id.tv_open_vip) return
        RouterHelper.openBuyVip(context, "1")
    }
}
