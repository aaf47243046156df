/*
 * Renders a tip line: chatTitle in color_e4edfa, then, if btnText is non-empty, a clickable
 * btnText span in color_33ECB4. Clicking it calls greetRelation with data.id inside the adapter's
 * coroutine. Success does nothing; failure logs a warning and toasts the exception message. Items
 * without a CommonTipMsgState payload, or layouts without tv_tips, are not bound.
 */
package com.solvotec.chat.chat.msg

import android.widget.TextView
import app.common.flow.ApiResult
import app.log.LogHelper
import app.log.getColor
import app.log.toastShort
import app.message.CommonTipMsgState
import app.message.MsgInfo
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import netdata.NetData

class MsgCommonTipProvider : MsgBaseProvider() {

    companion object {
        private const val TAG = "MsgCommonTipProvider"
    }

    override val itemViewType: Int
        get() = MsgShowType.CommonTip.value
    override val layoutId: Int
        get() = R.layout.msg_common_tips

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        val customData = item.custom as? CommonTipMsgState ?: return
        // getViewOrNull lets a layout without tv_tips skip binding instead of failing.
        helper.getViewOrNull<TextView>(R.id.tv_tips)?.let {
            createContent(it, customData)
        }
    }

    fun createContent(textView: TextView, data: CommonTipMsgState) {
        val builder = SpanBuilder.FACTORY.from(textView)
            .append(data.chatTitle)
            .setForegroundColor(getColor(context, R.color.color_e4edfa))

        // With empty btnText only the title is shown and there is nothing to click.
        if (data.btnText.isNotEmpty()) {
            builder.append(data.btnText)
            builder.setClickListener(getColor(context, R.color.color_33ECB4), false, {
                // If msgAdapter is null the click has no effect.
                msgAdapter?.runOnCoroutine {
                    when (val apiResult = NetData.Chat.greetRelation(data.id)) {
                        is ApiResult.Success -> {}
                        is ApiResult.Failure -> {
                            LogHelper.logWarn(TAG, "convert: send relation greeting msg failure")
                            apiResult.exception
                                .message.toastShort()
                        }
                    }
                }
            })
        }
        // build runs once after every segment has been appended.
        builder.build()
    }
}
