/*
 * Renders a text message whose content may contain link keys: each key in hotInfoMap becomes a
 * colored span whose click passes its mapped scheme to RouterHelper.handleScheme.
 */
package com.solvotec.chat.chat.msg

import androidx.appcompat.widget.AppCompatTextView
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.getColor
import app.message.MsgHyperlinkState
import app.message.MsgInfo
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgHyperlinkProvider : MsgCommonProvider() {
    override fun getGetContentLayoutID(): Int = R.layout.msg_provider_hyperlink
    override val itemViewType: Int
        get() = MsgShowType.Hyperlink.value
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val state = item.custom as? MsgHyperlinkState ?: return
        val textView =
            helper.getViewOrNull<AppCompatTextView>(R.id.tv_content) ?: run {
                LogHelper.logWarn(
                    "MsgHyperlinkProvider",
                    "convertMsg: content textview is null"
                )
                return
            }
        val spanBuilder = SpanBuilder.FACTORY.create(textView)

        val hotInfoMap = state.hotInfoMap
        var ctx = state.content
        // With no link map, the content is shown as plain text.
        if (hotInfoMap.isNullOrEmpty()) {
            spanBuilder.append(ctx)
            spanBuilder.create4()
            return
        }
        // Wrap every link key in "##" so that splitting yields the keys as separate parts
        hotInfoMap.keys.forEach { key ->
            if (key.isNotEmpty()) {
                ctx = ctx.replace("$key", "##${key}##")
            }
        }
        // Example: content "see Help now" with key Help becomes "see ##Help## now" and splits into
        // "see ", "Help", " now"; only "Help" matches a key and gets a click. Any "##" already in
        // the content also splits it.
        ctx.split("##").forEach { key ->
            spanBuilder.append(key)
            hotInfoMap[key]?.apply {
                if (isNotEmpty()) {
                    spanBuilder.setClickListener(getColor(R.color.color_006fff), false) {
                        RouterHelper.handleScheme(context, this)
                    }
                }
            }
        }
        spanBuilder.create4()
    }
}
