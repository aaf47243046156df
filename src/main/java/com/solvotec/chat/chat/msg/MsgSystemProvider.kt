/*
 * Binds a system message whose content may contain one tappable phrase. With no jump info, the
 * content is shown as plain text. Otherwise the content is split around the phrase, and only the
 * phrase opens a link. Any exception while splitting falls back to plain text.
 */
package com.solvotec.chat.chat.msg

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.constant.isGoogle

import app.helper.RouterHelper
import app.log.LogHelper
import app.log.getColor
import app.message.MsgInfo
import message.model.MsgWithJumpSystem
import app.util2.SpanBuilder

class MsgSystemProvider : MsgBaseProvider() {
    override val itemViewType: Int
        get() = MsgShowType.SystemMsg.value

    override val layoutId: Int
        get() = R.layout.item_msg_system_msg

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        val msg = item.custom as? MsgWithJumpSystem ?: return
        val jumpInfo = msg.jumpInfo
        val content = msg.content
        if (jumpInfo == null) {
            helper.setText(R.id.tvText, content)
            return
        }
        try {
            val jumpContent = jumpInfo.jumpContent
            // For "Tap here now" with jump text "here", start is 4 and end is 8. If the jump text
            // is absent, indexOf returns -1, substring throws, and the catch below shows the content
            // as plain text.
            val jumpStart = content.indexOf(jumpContent)
            val jumpEnd = jumpStart + jumpContent.length
            // indexOf finds only the first occurrence, so later repeats of the phrase stay plain.
            // An empty jumpContent gives a start of 0 and an end of 0, so the clickable part is
            // empty.
            SpanBuilder.instance(helper.getView(R.id.tvText)).append(content.substring(0, jumpStart))
                .append(content.substring(jumpStart, jumpEnd)).setClickListener(
                    getColor(R.color.colorPriText), false
                ) {
                    // When isGoogle() is true and googleLinkValue is non-empty, that link is used.
                    // Otherwise linkValue is used.
                    val jumpUrl =
                        jumpInfo.deepLinkInfo.run { if (isGoogle() && !googleLinkValue.isNullOrEmpty()) googleLinkValue else linkValue }
                    // A null link is passed on as an empty string.
                    RouterHelper.openSplashTransit(context, jumpUrl ?: "")
                }.append(content.substring(jumpEnd, content.length)).create()
        } catch (e: Exception) {
            LogHelper.instance.error("CatchUtils", "error failure error = ${e.message}")
            helper.setText(R.id.tvText, content)
        }
    }
}
