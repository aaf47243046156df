/*
 * Shows a greeting-guide row for a ChatGreetGuideMsg payload and sends its greeting text when
 * tapped. convert writes the payload's content, a comma and the chat-now string into tv_content.
 * onChildClick on tv_content sends greetContent as a text message through the adapter. This
 * provider extends MsgBaseProvider and supplies the whole row layout through layoutId, not a
 * content layout.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.TextView
import app.log.LogHelper
import app.log.getColor
import app.log.getString
import app.message.MsgInfo
import app.model2.ChatGreetGuideMsg
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

/**
 * 聊天打招呼引导消息，点击直接发送招呼语
 */
class MsgNewChatGreetGuideProvider : MsgBaseProvider() {

    init {
        addChildClickViewIds(R.id.tv_content)
    }

    override val itemViewType: Int
        get() = MsgShowType.NewChatGreetGuide.value

    override val layoutId: Int
        get() = R.layout.layout_msg_new_chat_greet_guide

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        // Any other payload type returns here and leaves the row unbound.
        val rawData = item.custom as? ChatGreetGuideMsg ?: return
        //展示的文案
        val defaultContent = rawData.content
        val view = helper.getView<TextView>(R.id.tv_content)
        // A null content becomes an empty string, so the row then reads as the comma followed by
        // the chat-now text. The strikethrough and FF4D88 color calls come after the chat-now
        // append.
        SpanBuilder.FACTORY.create(view)
            .append(defaultContent ?: "")
            .append(",")
            .append(getString(R.string.chat_chat_now))
            .setStrikethrough()
            .setForegroundColor(getColor(context, R.color.color_FF4D88))
            .build()
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        // This method does not call super.onChildClick before its own branch.
        when (view.id) {
            R.id.tv_content -> {
                val rawData = data.custom as? ChatGreetGuideMsg ?: return
                val greetContent = rawData.greetContent
                // A null or empty greetContent is logged as a warning and nothing is sent. A null
                // msgAdapter also sends nothing.
                if (greetContent.isNullOrEmpty()) {
                    LogHelper.logWarn(TAG, "greet content is null")
                    return
                }
                //直接发送greetContent
                msgAdapter?.sendText(greetContent)
            }
        }
    }

    companion object {
        private const val TAG = "MsgNewChatGreetGuideProvider"
    }
}
