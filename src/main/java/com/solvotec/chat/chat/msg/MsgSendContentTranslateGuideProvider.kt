/*
 * Shows a guide under a sent message that offers to translate that message's content. Tapping the
 * clickable part of the text calls translateContent on the adapter's coroutine. It shows a loading
 * dialog while NetData.Translate runs, hands the result to the adapter, and sends the trimmed
 * translation as a new text. A tap on tvVip opens a web page instead.
 */
package com.solvotec.chat.chat.msg

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

import app.api.AppConfig
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.message.MsgInfo
import app.model2.TranslateGuideMsg
import app.common.flow.ApiResult
import app.util2.SpanBuilder
import net.NetData

class MsgSendContentTranslateGuideProvider : MsgBaseProvider() {
    init {
        // Registering tvVip here is what makes its taps reach onChildClick below.
        addChildClickViewIds(R.id.tvVip)
    }

    override val itemViewType: Int
        get() = MsgShowType.SendContentTranslateGuide.value

    override val layoutId: Int
        get() = R.layout.item_msg_send_content_translate_guide

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        // If the custom payload is not a TranslateGuideMsg, binding stops and tvText is left as it
        // was.
        val msg = item.custom as? TranslateGuideMsg ?: return
        val content = msg.content
        SpanBuilder.instance(helper.getView(R.id.tvText))
            .append(getString(R.string.translate_guide_text))
            .append(",")
            .append(getString(R.string.member_open))
            .setStrikethrough()
            .setClickListener(getColor(context, R.color.backgroundMainTone), false) {
                // The content is captured when the item is bound, so a later tap translates that
                // bound value.
                translateContent(content)
            }.create()
    }

    // Translates the content into the target user's native language and sends the translated text.
    private fun translateContent(content: String?) {
        // Null or empty content makes no request and shows no dialog.
        if (content.isNullOrEmpty()) return
        val adapter = msgAdapter ?: return
        adapter.runOnCoroutine {
            // Translation source type, passed to the request and to the result handling.
            val source = 8
            // The dialog is dismissed right after the request returns, whatever the result, and
            // before any toast or send.
            LoadingDialogHelper.instance.show()
            val translateResult = NetData.Translate.translateUniversal(
                content, targetUserNativeLangId = adapter.targetUerNativeLangId, source = source
            )
            LoadingDialogHelper.instance.dismiss()
            // The adapter gets every result, failures included, before the branch below decides
            // whether to send.
            msgAdapter?.detailTranslateResult(translateResult, source)
            if (translateResult is ApiResult.Failure) {
                ToastHelper.showShort(translateResult.exception.message)
                return@runOnCoroutine
            }
            val text = (translateResult as ApiResult.Success).data.trimmedText
            // An empty translation is only logged, so the user sees no toast and nothing is sent.
            if (text.isNullOrEmpty()) {
                LogHelper.instance.warn(
                    "MsgSendContentTranslateGuideProvider", "translate content $content result is empty"
                )
                return@runOnCoroutine
            }
            // msgAdapter is read again after the request, so if it is null by then, nothing is
            // sent.
            msgAdapter?.sendText(text)
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder, view: View, data: MsgInfo, position: Int
    ) {
        when (view.id) {
            R.id.tvVip -> {
                // A stored URL that is empty, "", falls back to AppConfig.vipIntroductionUrl.
                val url =
                    SpHelper.getSendMsgTranslateGuideUrl().ifEmpty { AppConfig.vipIntroductionUrl }
                RouterHelper.openWebUrl(context, url, true)
            }
        }
    }
}
