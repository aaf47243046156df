/*
 * Renders plain text chat messages in a message list. Each row shows the text body with emoji,
 * clickable mentions and URLs, plus an optional quoted-message preview, the sender's bubble
 * styling and a translation block under the text. convertMsg binds a row through setQuotedMsgInfo,
 * setBubbleInfo and handleContentMentionInfo, then refreshTranslate, and may start an automatic
 * translation for messages from others. Translation state lives on the message itself: its
 * TextMsgExData custom object holds the translated text, watermark and fold flag, and its status
 * is set to a loading value while a request runs. refreshTranslate derives every translation
 * view's visibility from that state. Child clicks go through clickChild to translate, fold, open
 * the quoted preview or play a quoted voice message.
 */
package com.solvotec.chat.chat.msg

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.chat.mention.MentionClickRange
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.TranslateType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.ClickSpanTextView
import app.chat.utils.ChatBubbleHelper
import app.chat.utils.MsgAudioHelper
import app.common.flow.ApiResult
import app.common.flow.StringUtils
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.helper.LoadingDialogHelper
import app.helper.NickNameHelper
import app.helper.PathHelper
import app.helper.RouterHelper
import app.image.loadImageSafe
import app.log.FileHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.log.parseColor
import app.message.MsgInfo
import app.message.QuotedMsgInfo
import app.message.TextMsgExData
import app.message.utils.isDeleted
import app.message.utils.isRevoked
import app.message.utils.parseCustomPayload
import app.model.TextInfo
import app.model3.BubbleDbInfo
import app.msglistener.MsgManager
import app.ui.text.UrlClickableSpan
import kotlinx.coroutines.withContext
import message.model.MentionUserInfo
import message.model.MsgLocalCustomData
import net.NetData
import java.io.File

/**
 * 普通文本消息 Msg
 */
class MsgTextProvider : MsgCommonProvider() {
    companion object {
        private const val TAG = "MsgTextProvider"
    }


    /**
     * Only the ids registered here are delivered to clickChild. The long-click ids cover both the
     * bubble container and the text view.
     */
    init {
        addChildClickViewIds(
            R.id.ivTextCell, R.id.llTranslateCell, R.id.llTranslatedCell,
            R.id.llQuotedText, R.id.ivQuotedImage
        )
        addChildLongClickViewIds(R.id.llChatCell, R.id.tvTextCell)
    }

    /**
     * Binds this provider to rows whose show type is Text, so the multi-type adapter picks it for
     * those items.
     */
    override val itemViewType: Int
        get() = MsgShowType.Text.value

    override fun getGetContentLayoutID(): Int {
        return R.layout.layout_chat_text_msg
    }

    override fun convert(helper: BaseViewHolder, item: MsgInfo, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Of all partial-refresh payloads, this override acts only on 1003. That payload rebinds
        // just the quoted block, from the message's current TextMsgExData.
        payloads.forEach { payload ->
            // 刷新引用消息
            if (payload == 1003) {
                val isMine = item.isSelfMsg() == true
                val customData = item.custom as? TextMsgExData
                setQuotedMsgInfo(isMine, helper, customData?.quotedMsgInfoValue)
            }
        }
    }

    private fun setQuotedMsgInfo(
        isMine: Boolean,
        helper: BaseViewHolder,
        quotedMsgInfo: QuotedMsgInfo?
    ) {
        // The quoted block hugs the end side for the user's own messages and the start side for
        // others, matching the bubble alignment.
        val gravity = if (isMine) Gravity.END else Gravity.START
        val llQuotedCell = helper.getViewOrNull<LinearLayout>(R.id.llQuotedCell)
        llQuotedCell?.gravity = gravity
        llQuotedCell?.visibility = if (quotedMsgInfo != null) View.VISIBLE else View.GONE
        // The container is hidden just above when there is no quote, so the rest of the method
        // runs only for a present quote.
        quotedMsgInfo ?: return
        // A revoked quote shows the revoked hint in place of name and body, and hides the image
        // and play views whatever its type was.
        if (quotedMsgInfo.isRevokedValue) {
            helper.setText(R.id.tvQuotedReveal, getString(R.string.message_revoked_hint))
            helper.setGone(R.id.ivQuotedImage, true)
            helper.setGone(R.id.ivQuotedPlay, true)
            return
        }
        // 文本消息名称最多截取10个字，其他类型20个
        val teamNameLen = if (quotedMsgInfo.msgTypeValue == 1) 10 else 20
        val teamName = NickNameHelper.truncateNickName(
            quotedMsgInfo.senderNameValue,
            teamNameLen
        )
        // Only text quotes show their content after the name. Other types show the name and colon
        // alone, and the thumbnail or play view stands in for the body.
        val bodyName = if (quotedMsgInfo.msgTypeValue == 1) {
            quotedMsgInfo.contentValue
        } else {
            ""
        }
        val nameAndBody = EmojiManager.toEmojiText(("${teamName}：${bodyName}"), 14)
        helper.setText(R.id.tvQuotedReveal, nameAndBody)
        helper.getView<AppCompatTextView>(R.id.tvQuotedReveal)
            .setText(EmojiManager.toEmojiText(("${teamName}：${bodyName}"), 14))
        // 消息类型：1 文本，3 图片，4 语音，5 视频
        when (quotedMsgInfo.msgTypeValue) {
            // For image quotes, the content value itself is loaded as the thumbnail source.
            3 -> {
                helper.getView<ImageView>(R.id.ivQuotedThumb).loadImageSafe(quotedMsgInfo.contentValue)
                helper.setGone(R.id.ivQuotedImage, false)
                helper.setGone(R.id.ivQuotedPlay, true)
                helper.setGone(R.id.ivQuotedLoad, true)
            }
            // Video quotes load the cover URL, falling back to an empty string. The ivQuotedLoad
            // view stays visible here, while image quotes hide it.
            5 -> {
                helper.getView<ImageView>(R.id.ivQuotedThumb).loadImageSafe(quotedMsgInfo.coverUrlValue.orEmpty())
                helper.setGone(R.id.ivQuotedImage, false)
                helper.setGone(R.id.ivQuotedLoad, false)
                helper.setGone(R.id.ivQuotedPlay, true)
            }
            // Voice quotes have no thumbnail. The duration is written as text and falls back to 0
            // when it is absent.
            4 -> {
                helper.setGone(R.id.ivQuotedImage, true)
                helper.setGone(R.id.ivQuotedPlay, false)
                helper.setText(R.id.ivQuotedPlay, (quotedMsgInfo.durationValue ?: 0).toString())
            }
            1 -> {
                helper.setGone(R.id.ivQuotedImage, true)
                helper.setGone(R.id.ivQuotedPlay, true)
            }
            else -> {}
        }
    }

    /**
     * Full bind of a text row. It builds the body spannable with emoji at size 20, adds mention
     * click spans, then applies quote, bubble and translation state. Finally it adds a
     * UrlClickableSpan over each URLSpan range.
     */
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val textMessage = item.timMsg.textElem
        val content = textMessage.text
        val customData = item.custom as? TextMsgExData
        val isMine = item.isSelfMsg() == true

        val msgAdapter = msgAdapter
        // Auto-translation starts on each bind of another user's message while the adapter's auto
        // mode is on. Repeat binds stay cheap because translateContent returns early once a
        // translation exists or a request is in flight.
        if (msgAdapter?.isAutoTranslate() == true
            && !isMine
        ) {
            // 自动翻译
            msgAdapter?.runOnCoroutine {
                translateContent(helper, item, false, true)
            }
        }

        setQuotedMsgInfo(isMine, helper, customData?.quotedMsgInfoValue)
        setBubbleInfo(helper, item)

        val tvTextCell: ClickSpanTextView = helper.getView(R.id.tvTextCell)
        // Mentions come from the message's custom payload, not from parsing the text. Only names
        // listed there become clickable.
        val payload = item.timMsg.parseCustomPayload()
        val mentionUserList: List<MentionUserInfo>? = payload?.mentionUserList
        val initialSpannable: SpannableStringBuilder = EmojiManager.toEmojiText(content, 20)
        // Keyed by each match's start index, so a second match at the same index overwrites the
        // first.
        val identityClickMap = mutableMapOf<Int, MentionClickRange>()
        handleContentMentionInfo(
            mentionUserList,
            initialSpannable,
            identityClickMap,
            isMine,
            item.sender?.bubbleDressInfo
        )
        // ClickableSpans receive taps only through a movement method such as LinkMovementMethod.
        // It is installed once, and only when at least one mention range was found.
        if (identityClickMap.values.isNotEmpty() && tvTextCell.movementMethod == null) {
            tvTextCell.movementMethod = LinkMovementMethod.getInstance()
        }

        tvTextCell.text = initialSpannable
        // Short texts are centred in the bubble. For example, "ok" (length 2) is centred, while
        // "see you soon" (length 12) is start-aligned and vertically centred.
        tvTextCell.gravity = if (initialSpannable.length > 5) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
        // 翻译结果
        refreshTranslate(helper, item)
        val textView = tvTextCell.text
        // The URL pass needs span access, so it is skipped when the text view does not hand back a
        // Spannable.
        if (textView !is Spannable) return
        // 设置 link 颜色
        tvTextCell.setLinkTextColor(
            getColor(
                context,
                if (isMine) R.color.color_my_link_text else R.color.color_text_black,
            )
        )
        val spannable = textView
        // The copy made below keeps the existing spans, including the mention ClickableSpans and
        // the original URLSpans. Each URL range also gets a UrlClickableSpan on top.
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        val newSpannable = SpannableStringBuilder(spannable)

        spans.forEach {
            val url = it.url
            val clickableSpan = UrlClickableSpan(url)
            val start = spannable.getSpanStart(it)
            val end = spannable.getSpanEnd(it)
            newSpannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        tvTextCell.text = newSpannable
    }

    /**
     * Applies the sender's network bubble image over a fallback drawable chosen by ownership. It
     * also sets the body text colour from the bubble's font colour, or from the own or other
     * default when none is given.
     */
    private fun setBubbleInfo(helper: BaseViewHolder, data: MsgInfo) {
        val llChatCell = helper.getView<LinearLayout>(R.id.llChatCell)

        val bubbleDress = data.sender?.bubbleDressInfo

        ChatBubbleHelper.applyNetworkBubble(
            llChatCell,
            bubbleDress?.picValue,
            if (data.isSelfMsg() == true) R.drawable.ic_bubble_my else R.drawable.ic_bubble_other
        )

        val colorRef = if (data.isSelfMsg() == true) R.color.white else R.color.color_main_tv
        helper.getView<ClickSpanTextView>(R.id.tvTextCell)
            .setTextColor(parseColor(context, bubbleDress?.fontColorValue, colorRef))
    }

    /**
     * 处理mention ，根据 identity 增加点击打开 个人主页 或 私聊
     */
    private fun handleContentMentionInfo(
        remoteMentionUserInfoList: List<MentionUserInfo>?,
        initialSpannable: SpannableStringBuilder,
        identityClickMap: MutableMap<Int, MentionClickRange>,
        isMine: Boolean,
        bubbleDbInfo: BubbleDbInfo? // 气泡信息
    ) {
        // 记录 spannable 中 选中的 mention
        remoteMentionUserInfoList?.forEach { mentionUserInfo ->
            val mentionName = mentionUserInfo.mentionName
            // Both patterns end with a space, so a mention is matched only when a space follows
            // the name. For example, in "hi @Bob x" with name "Bob", "@Bob " is found at 3 and the
            // range becomes 3 to 8, space included.
            val mentionNameValueByAtText = "@${mentionName} " // 英语@
            // Same matching for the fullwidth ＠ sign, searched in a separate pass from index 0.
            val mentionNameValueByAtCNText = "＠${mentionName} " // 中文简体＠
            try {
                // 处理 @ 英语@
                var fromIndex = 0
                var findAtNameIndex: Int = -1

                // Scans for every occurrence, not just the first, so a name mentioned twice gets
                // two clickable ranges.
                while (true) {
                    findAtNameIndex = initialSpannable.indexOf(
                        mentionNameValueByAtText,
                        fromIndex,
                        false
                    )
                    if (findAtNameIndex == -1) {
                        break
                    }
                    // Resuming after the match prevents an endless loop on the same index and also
                    // becomes the range's end.
                    fromIndex = findAtNameIndex + mentionNameValueByAtText.length

                    val mentionClickRange = MentionClickRange(
                        findAtNameIndex,
                        fromIndex,
                        mentionUserInfo.identity
                    )
                    // Ranges from different mention entries share this map. Two users with the
                    // same mention name produce identical start keys, and the later entry's
                    // identity wins.
                    identityClickMap[findAtNameIndex] = mentionClickRange
                }

                // 处理 @ 中文简体＠
                fromIndex = 0
                findAtNameIndex = -1
                while (true) {
                    findAtNameIndex = initialSpannable.indexOf(
                        mentionNameValueByAtCNText,
                        fromIndex,
                        false
                    )
                    if (findAtNameIndex == -1) {
                        break
                    }
                    fromIndex = findAtNameIndex + mentionNameValueByAtCNText.length

                    val mentionClickRange = MentionClickRange(
                        findAtNameIndex,
                        fromIndex,
                        mentionUserInfo.identity
                    )
                    identityClickMap[findAtNameIndex] = mentionClickRange
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.logError(TAG, "handleContentMentionInfo failure ${e.message}")
            }
        }

        // 设置clickSpan
        identityClickMap.values.forEach { range ->
            initialSpannable.setSpan(
                object : ClickableSpan() {
                    // A tap on any mention opens a chat with the mentioned user. The source label
                    // passed along depends on whether the adapter is in group mode.
                    override fun onClick(widget: View) {
                        // Mentions carrying this fixed identity render like other mentions but do
                        // nothing when tapped.
                        if (range.identity == "__kImSDK_MesssageAtALL__") {
                            return
                        }
                        // 根据 identity 打开对应 用户主页
                        val adapter = msgAdapter
                        val fromInfo = if (adapter?.isGroup == true) "群聊消息" else "单聊消息"
                        RouterHelper.openUserChat(
                            context = context,
                            userId = range.identity,
                            source = fromInfo
                        )
                    }

                    // Called on each redraw of the span, so the parse and any error log below
                    // repeat on every draw.
                    override fun updateDrawState(ds: TextPaint) {
                        // 气泡颜色
                        val colorOfBubble: Int? = try {
                            // Any parse failure, including a missing mention colour, is caught and
                            // yields null. The default link colour for the message's ownership is
                            // then used.
                            Color.parseColor(bubbleDbInfo?.fontMentionColor ?: "")
                        } catch (ex: Exception) {
                            LogHelper.logError(
                                TAG,
                                "bubble mention color error:${bubbleDbInfo?.fontMentionColor}"
                            )
                            null
                        }

                        if (colorOfBubble != null) {
                            ds.color = colorOfBubble
                        } else {
                            ds.color = getColor(
                                context, if (isMine == true) R.color.color_my_link_text else R.color.color_text_black
                            )
                        }
                        // Mentions are coloured but never underlined, unlike default link styling.
                        ds.isUnderlineText = false
                    }
                },
                range.from,
                range.to,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Manual translation passes clickToTranslate = true. An existing translation that equals the
     * original text is then unfolded rather than kept folded.
     */
    private fun clickTranslate(helper: BaseViewHolder, data: MsgInfo) {
        val msgAdapter = msgAdapter
        msgAdapter?.runOnCoroutine {
            translateContent(helper, data, true, false)
        }
    }

    /**
     * 折叠翻译结果
     */
    private fun foldTranslate(helper: BaseViewHolder, data: MsgInfo) {
        // Folding only flips the flag and redraws. The translated text is kept, so the translate
        // icon reappears and a later tap unfolds it without a new request.
        val customData = data.custom
        if (customData is TextMsgExData) {
            customData.isFolded = true
            refreshTranslate(helper, data)
        }
    }

    /**
     * Translates the message body and stores the result on its TextMsgExData. It flips status to a
     * loading value during the request and back to Normal at the end. Early returns cover three
     * cases: a custom object of another type, an existing translation (which only recalculates
     * folding), and a message already loading.
     */
    suspend fun translateContent(
        helper: BaseViewHolder,
        msgInfo: MsgInfo,
        clickToTranslate: Boolean = false, // 是否为点击翻译
        isAuto: Boolean = false // 是否为自动翻译
    ) {
        val customData = msgInfo.custom
        // A null custom object is allowed through. In that case neither result branch below stores
        // anything, and only the status changes.
        if (customData != null && customData !is TextMsgExData) {
            if (isAuto) {
                LogHelper.logWarn(TAG, "translateContent by auto skip custom not TextMsgExData")
            }
            return
        }
        val textMsgExData = customData as? TextMsgExData
        val translatedContentValue = textMsgExData?.translatedContentValue
        // With a stored translation, no request is made. For example, in auto mode with "hello"
        // translated as "hello", the result stays folded, and only a manual tap unfolds it.
        if (StringUtils.isNotEmpty(translatedContentValue)) {
            // 已有翻译结果
            textMsgExData?.isFolded = msgAdapter?.isAutoTranslate() == true
                    && textMsgExData?.translatedContentValue == msgInfo.timMsg.textElem.text
                    && !clickToTranslate
            refreshTranslate(helper, msgInfo)
            return
        }
        // The loading status doubles as an in-flight guard, so repeated binds or taps during a
        // request do not start a second one.
        val isSendLoading = msgInfo.status == MsgStatus.OtherLoading
                || msgInfo.status == MsgStatus.SelfLoading
        if (isSendLoading) {
            // 加载中, 跳过翻译消息
            if (isAuto) {
                LogHelper.logWarn(TAG, "translateContent by auto skip in loading status")
            }
            return
        }
        val msgAdapter = msgAdapter
        msgAdapter?.onTranslateClick()
        // Setting the loading status before refreshTranslate hides the translate icon. For another
        // user's message it also shows ivLoadingAnim.
        msgInfo.status = if (msgInfo.isSelfMsg() == true) MsgStatus.SelfLoading else MsgStatus.OtherLoading
        refreshTranslate(helper, msgInfo)

        // 只有用户自己的消息走这里
        if (msgInfo.isSelfMsg() == true) {
            LoadingDialogHelper.show()
        }

        val source = msgInfo.timMsg.textElem.text

        var tErrorData: ApiResult<TextInfo>? = null

        // Without an access token, the universal endpoint is used with its own scene value and
        // result handler. Otherwise translateText is called with a group or one-to-one type
        // depending on the conversation.
        if (UserInfoManager.getAccessToken().isEmpty()) {
            val translateResult =
                NetData.Translate.translateUniversal(source, scene = 9)
            tErrorData = translateResult
            msgAdapter?.detailTranslateResult(translateResult, 9)
        } else {
            val conversionType = if (msgInfo.convType == ConvType.Group) {
                TranslateType.GroupChat
            } else {
                TranslateType.C2C
            }
            val translateResult = NetData.Translate.translateText(
                source,
                conversionType,
                userId = msgInfo.sender?.id,
                scene = "1"
            )
            tErrorData = translateResult
            msgAdapter?.commonTranslateResult(translateResult, "1")
        }

        // 只有用户自己的消息走这里
        if (msgInfo.isSelfMsg() == true) {
            LoadingDialogHelper.dismiss()
        }

        // 翻译失败
        if (tErrorData is ApiResult.Failure) {
            ToastHelper.showShort(tErrorData.error.message ?: "")
            if (customData is TextMsgExData) {
                customData.translatedContent = null
                customData.isFolded = true
            }
            msgInfo.custom = customData
            // 翻译次数不足
            if (tErrorData.error.code == 16000) {
                RouterHelper.openBuyVip(context, "13")
            }
        }
        // 翻译成功
        if (tErrorData is ApiResult.Success) {
            val result = tErrorData.data
            if (customData is TextMsgExData) {
                customData.translatedContent = result.trimmedText
                customData.isFolded = msgAdapter?.isAutoTranslate() == true // 翻译结果不展开
                    && result.trimmedText == source
                customData.translateWatermark = result.watermark
            }
            msgInfo.custom = customData
            // Only automatic translations are persisted into the message's local custom data as
            // JSON. Manually requested ones stay in memory on the custom object.
            if (!clickToTranslate && msgAdapter?.isAutoTranslate() == true) {
                // 自动翻译则存到tim 的本地消息中
                msgInfo.timMsg.setLocalCustomData(
                    JsonHelper.toJson(
                        MsgLocalCustomData(
                            translatedContent = result.trimmedText,
                            translateWatermark = result.watermark
                        )
                    )
                )
            }
        }
        // The status is reset on both failure and success, so the translate icon and loading views
        // are recalculated from the new result. If the holder was bound to another message while
        // the request ran, this message's own row is bound again instead.
        msgInfo.status = MsgStatus.Normal
        // getItemPosition gives an index in the data list, so the header count is added to get the
        // adapter position. A negative value means the message is no longer in the list and is
        // left as is.
        val position = msgAdapter?.getItemPosition(msgInfo)?.let { if (it < 0) it else it + msgAdapter.headerLayoutCount }
        if (position == null || position == helper.bindingAdapterPosition) refreshTranslate(helper, msgInfo)
        else if (position >= 0) msgAdapter.notifyItemChanged(position)
    }

    /**
     * 刷新翻译结果
     */
    private fun refreshTranslate(
        helper: BaseViewHolder,
        msgInfo: MsgInfo
    ) {
        // Rebuilds the whole translation area from the custom object and status alone. It can
        // therefore run at any time, after binds, folds and requests alike.
        val customData = msgInfo.custom as? TextMsgExData
        val isMine = msgInfo.isSelfMsg() == true
        val status = msgInfo.status
        // Translated content shows only when a non-empty translation exists and is not folded.
        val canShowTranslatedContent = customData != null
                && StringUtils.isNotEmpty(customData.translatedContentValue)
                && !customData.isFoldedValue
        // Translated text shares the body's length rule: more than 5 characters is start-aligned,
        // otherwise centred.
        val enSoulSpannable = EmojiManager.toEmojiText(customData?.translatedContentValue, 20)
        val tvTranslatedContent = helper.getView<TextView>(R.id.tvTranslatedContent)
        tvTranslatedContent.text = enSoulSpannable
        tvTranslatedContent.gravity = if (enSoulSpannable.length > 5) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            Gravity.CENTER
        }
        val senderRaw = msgInfo.sender
        val bubbleDressInfo = senderRaw?.bubbleDressInfo
        val tvTranslatedWatermark = helper.getView<TextView>(R.id.tvTranslatedWatermark)
        tvTranslatedWatermark.text = customData?.translateWatermarkValue

        helper.getView<View>(R.id.viewLineSeparator).setBackgroundColor(getColor(
            context, if (isMine) R.color.color_my_translate_line else R.color.le_translate_line_color
        ))

        setTranslatedContentAndWatermarkColor(
            tvTranslatedContent,
            tvTranslatedWatermark,
            isMine,
            bubbleDressInfo
        )

        // In the chain below, llTranslateCell appears only for others' messages and
        // llTranslatedCell only for the user's own. Both also require Normal status and visible
        // content. The loading animation shows only for others' messages while they are loading.
        helper.setText(R.id.tvTranslatedContent, enSoulSpannable)
            // 是否有翻译结果
            .setGone(R.id.tvTranslatedContent, !canShowTranslatedContent)
            .setGone(R.id.viewLineSeparator, !canShowTranslatedContent)
            .setGone(
                R.id.tvTranslatedWatermark,
                !canShowTranslatedContent || customData?.translateWatermarkValue.isNullOrEmpty()
            )
            // 是否展示翻译内容：我发出去的消息不能翻译
            .setGone(R.id.llTranslateCell, isMine || status != MsgStatus.Normal || !canShowTranslatedContent)
            // 是否展示 折叠翻译内容
            .setGone(R.id.llTranslatedCell, !isMine || status != MsgStatus.Normal || !canShowTranslatedContent)
            // 是否展示 翻译中按钮
            .setGone(R.id.ivLoadingAnim, isMine || status != MsgStatus.OtherLoading)

        // The icon image depends on the current VIP flag. It is read on each refresh, so it
        // follows changes at the next rebind.
        helper.setImageResource(
            R.id.ivTextCell,
            if (UserInfoManager.isVip) R.drawable.icon_translate else R.drawable.icon_translate_scrab
        )

        // The translate icon is hidden for own messages and during loading. For others' messages
        // it shows when there is no custom data. With custom data, it shows when the translation
        // is folded or missing, and hides while an unfolded translation is displayed.
        if (isMine || status != MsgStatus.Normal) {
            // 我的消息 或 非正常状态 不能展示 翻译 图标
            helper.setGone(R.id.ivTextCell, true)
        } else {
            if (customData == null) {
                helper.setGone(R.id.ivTextCell, false)
            } else {
                // 是否 折叠翻译结果
                val folded = customData.isFoldedValue
                // 是否有翻译结果
                val hasTranslate = customData.translatedContentValue != null
                helper.setGone(R.id.ivTextCell, !folded && hasTranslate)
            }

        }

        val translatedContentText = tvTranslatedContent.text
        val translatedContentSpannable = if (translatedContentText is Spannable) {
            translatedContentText
        } else {
            // Without a Spannable there is no span access, so URL handling on the translation is
            // skipped.
            return
        }
        // 设置 url 点击
        val urlSpans = translatedContentSpannable.getSpans(
            0, translatedContentSpannable.length,
            URLSpan::class.java
        )
        // Mirrors the body's URL pass: the copy keeps the original spans and adds a
        // UrlClickableSpan over each URL range.
        val textPreSpannableString = SpannableStringBuilder(translatedContentSpannable)
        urlSpans.forEach {
            val url = it.url
            val clickableSpan = UrlClickableSpan(url)
            textPreSpannableString.setSpan(
                clickableSpan,
                translatedContentSpannable.getSpanStart(it),
                translatedContentSpannable.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

        }
        tvTranslatedContent.text = textPreSpannableString
    }

    /**
     * 根据气泡配置设置翻译文本和翻译水印的字体颜色
     */
    private fun setTranslatedContentAndWatermarkColor(
        tvTranslatedContent: TextView,
        tvTranslatedWatermark: TextView,
        isSelf: Boolean,
        bubbleDressInfo: BubbleDbInfo?
    ) {
        // The defaults depend only on ownership. They are used when the bubble has no font colour
        // or its colour fails to parse.
        val translatedContentColor = getColor(
            context, if (isSelf) R.color.white else R.color.color_main_tv
        )
        val translatedWatermarkColor = getColor(
            context,
            if (isSelf) R.color.le_my_translated_watermark_color else R.color.le_other_translate_watermark_color
        )
        try {
            // A bubble font colour, when present, overrides both the translated text and the
            // watermark, so the two render in the same colour.
            val colorOfBubble = bubbleDressInfo?.fontColor?.let { Color.parseColor(it) }

            // 如果气泡字体颜色存在，则用其作为翻译文本和翻译水印的字体颜色
            val textColor = colorOfBubble ?: translatedContentColor
            val watermarkColor = colorOfBubble ?: translatedWatermarkColor
            tvTranslatedContent.setTextColor(textColor)
            tvTranslatedWatermark.setTextColor(watermarkColor)
        } catch (e: Exception) {
            LogHelper.logWarn(TAG, "catch exception when setting translate content and watermark color ! ${e.message}")
            // 如果发生异常，则设置翻译文本和翻译水印的默认颜色
            tvTranslatedContent.setTextColor(translatedContentColor)
            tvTranslatedWatermark.setTextColor(translatedWatermarkColor)
        }
    }

    /**
     * Re-applies this row's bubble image and text colour after the base update, because
     * setBubbleInfo is specific to text rows.
     */
    override fun updateBubbleInfo(helper: BaseViewHolder, item: MsgInfo) {
        super.updateBubbleInfo(helper, item)
        setBubbleInfo(helper, item)
    }

    /**
     * Receives taps only on the ids registered in init. Both translation cells fold the result,
     * whether the message is the user's own or another's.
     */
    override fun clickChild(helper: BaseViewHolder, view: View, item: MsgInfo, position: Int) {
        when (view.id) {
            R.id.ivTextCell -> {
                // 点击翻译
                clickTranslate(helper, item)
            }
            R.id.llTranslatedCell, R.id.llTranslateCell -> {
                // 折叠翻译结果
                foldTranslate(helper, item)
            }
            R.id.ivQuotedImage, R.id.llQuotedText -> {
                handleQuotedMsgClick(item)
            }
            else -> {}
        }
    }

    /**
     * 处理了消息点击事件
     */
    private fun handleQuotedMsgClick(data: MsgInfo) {
        // 如果是图片 或视频 则跳转到预览界面
        val customData = data.custom as? TextMsgExData ?: return
        // Taps on a missing or revoked quote are ignored. The revoked hint shown by
        // setQuotedMsgInfo is all the user gets.
        val quotedMsgInfo = customData.quotedMsgInfoValue
        if (quotedMsgInfo == null) return
        if (quotedMsgInfo.isRevokedValue) return

        when (quotedMsgInfo.msgTypeValue) {
            // A text quote opens a text preview with the quoted content, the sender and the
            // conversation type.
            1 -> {
                RouterHelper.openQuotedTextPreview(
                    context,
                    customData.quotedMsgInfoValue?.contentValue!!,
                    data.timMsg.sender,
                    data.convType.value
                )
            }
            // Image and video quotes open the media preview at the quoted message id. Nothing
            // opens when the adapter has no conversation info.
            3, 5 -> {
                msgAdapter?.mConvInfo?.let {
                    RouterHelper.openMediaPreview(
                        context,
                        it.convId,
                        quotedMsgInfo.msgIdValue,
                        ConvType.C2C == it.type,
                        true
                    )
                }
            }
            // Voice quotes are played in place rather than previewed.
            4 -> {
                playQuotedSoundMsg(data, quotedMsgInfo)
            }
        }
    }

    /**
     * 播放引用的语音
     */
    private fun playQuotedSoundMsg(item: MsgInfo, quotedMsgInfo: QuotedMsgInfo) {
        // The adapter and conversation are read again inside the coroutine. If either is gone by
        // then, the method returns before the loading dialog is shown.
        msgAdapter?.runOnCoroutine {
            val msgAdapter = msgAdapter ?: return@runOnCoroutine
            val convInfo = msgAdapter.mConvInfo ?: return@runOnCoroutine
            LoadingDialogHelper.show()
            // The quoted message is looked up by conversation, this message's sequence number and
            // the quoted id. Every failure path below dismisses the loading dialog before
            // returning.
            val timMsg = MsgManager.findMsg(
                toUserId = convInfo.convId,
                convType = convInfo.type,
                seq = item.timMsg.seq,
                quotedMsgId = quotedMsgInfo.msgIdValue
            )
            if (timMsg == null) {
                LogHelper.logWarn(TAG, "find quoted sound msg failure")
                LoadingDialogHelper.dismiss()
                ToastHelper.showShort("can not find quoted msg")
                return@runOnCoroutine
            }

            // 消息撤回则不播放
            if (timMsg.isRevoked()) {
                LogHelper.logWarn(TAG, "find quoted sound msg is revoked")
                LoadingDialogHelper.dismiss()
                ToastHelper.showShortRes(R.string.message_revoked_hint)
                return@runOnCoroutine
            }

            // 不存在不播放
            if (timMsg.isDeleted()) {
                LogHelper.logWarn(TAG, "find quoted sound msg is deleted")
                LoadingDialogHelper.dismiss()
                ToastHelper.showShort("can not find quoted msg.")
                return@runOnCoroutine
            }
            // A found message without a sound element ends quietly, with only the dialog
            // dismissed.
            val timSoundElem = timMsg.soundElem
            if (timSoundElem == null) {
                LoadingDialogHelper.dismiss()
                return@runOnCoroutine
            }
            val soundCachePath = getCacheSoundPath(timSoundElem.uuid)
            // If nothing exists as a file at the cache path, the path is deleted, clearing
            // whatever entry occupies it before the rename below writes there.
            val isSoundFileExist = withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.isFile(soundCachePath)
            }
            if (!isSoundFileExist) {
                withContext(AppScopeHelper.commonDispatcher) {
                    FileHelper.deleteFile(soundCachePath)
                }
            }
            // The download goes to a separate loading path and is renamed into the cache path only
            // when it completes. A partial download therefore never sits at the cache path.
            val soundLoadingPath = getSoundDownloadingPath(timSoundElem.uuid)
            try {
                // 下载到临时文件夹
                MsgManager.downloadSound(timSoundElem, soundLoadingPath)
                // File checks, deletes and renames run on the common dispatcher, keeping disk work
                // off the coroutine's own context.
                val isSuccess = withContext(AppScopeHelper.commonDispatcher) {
                    FileHelper.renameFile(soundLoadingPath, soundCachePath)
                }
                if (isSuccess) {
                    // 移动成功
                    LoadingDialogHelper.dismiss()
                    // Tapping the quote of a clip that is already playing stops it, so the same
                    // tap works as a toggle.
                    if (MsgAudioHelper.isPlayingPath(soundCachePath)) {
                        MsgAudioHelper.stopPlayback()
                        return@runOnCoroutine
                    }
                    // When a different clip is playing, the tap does nothing. Playback is not
                    // switched to this clip.
                    if (MsgAudioHelper.hasPlayPath()) {
                        return@runOnCoroutine
                    }
                    MsgAudioHelper.startPlayback(soundCachePath)
                } else {
                    // 移动失败
                    LogHelper.logWarn(TAG, "sound file move failure")
                    ToastHelper.showShort("sound file download failure")
                    LoadingDialogHelper.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On a download error, the partial file at the loading path is deleted in the app
                // scope. The cleanup is launched separately from this coroutine.
                AppScopeHelper.launch {
                    FileHelper.deleteFile(soundLoadingPath)
                }
                LogHelper.logError(TAG, "soundFileDownload failure ${e.message}")
                LoadingDialogHelper.dismiss()
                ToastHelper.showShort("sound file download failure")
            }
        }
    }

    /**
     * 获取声音的缓存地址
     */
    private fun getCacheSoundPath(uuid: String): String {
        // Cached clips are named "sound_" plus the sound uuid, so each clip maps to one stable
        // cache file.
        return PathHelper.soundDownloadDir + File.separator + "sound_" + uuid
    }

    /**
     * 获取声音的下载中地址
     */
    private fun getSoundDownloadingPath(uuid: String): String {
        // Uses the same file name as the cache path in the loading directory, so the rename only
        // changes directory.
        return PathHelper.soundLoadingDir + File.separator + "sound_" + uuid
    }
}
