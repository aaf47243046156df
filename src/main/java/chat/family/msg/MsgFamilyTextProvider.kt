/*
 * Renders text messages in a family chat list: the text with clickable mentions and links, an
 * optional quoted-message block, the sender's bubble skin, and a translation area below the text.
 * convertContent runs on the adapter's coroutine and fills the quote, bubble, mention spans and
 * translation views in turn. translateContent calls a translate API, writes the result into the
 * item's custom data and rebinds through bindTextContent. The item's baseInfo.status acts as a
 * loading flag that blocks a second translation while one is running, and custom.isFolded decides
 * whether a stored translation is shown. Child clicks lead to translating, folding, or opening or
 * playing the quoted message.
 */
package chat.family.msg

import app.chat.utils.ChatBubbleHelper
import app.chat.utils.MsgAudioHelper
import app.common.flow.ApiResult
import app.common.flow.StringCheckUtils
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.helper.LoadingDialogHelper
import app.helper.NickNameHelper
import app.helper.PathHelper
import app.helper.RouterHelper
import app.image.loadUrl
import app.log.FileHelper
import app.common.flow.StringUtils
import app.log.ToastHelper
import app.message.QuotedMsgInfo
import app.model3.BubbleDbInfo
import app.msglistener.MsgManager
import netdata.NetData.Translate
import app.ui.text.UrlClickableSpan
import message.model.MentionUserInfo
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
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.chat.mention.MentionClickRange
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.TranslateType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.ClickSpanTextView
import com.tencent.imsdk.v2.V2TIMSoundElem
import java.io.File
import kotlinx.coroutines.withContext
import app.log.LogHelper as Logger

class MsgFamilyTextProvider : MsgFamilyCommonProvider() {

    /**
     * Final location of a downloaded quoted sound, keyed by the sound element's uuid. For uuid
     * "abc" the file is named sound_abc inside the sound download dir, and playQuotedSoundMsg
     * renames a finished download to this path.
     */
    private fun getCacheSoundPath(uuid: String): String {
        return PathHelper.soundDownloadDir + File.separator + "sound_" + uuid
    }

    /**
     * Temporary location that a sound is downloaded into before it is renamed to the cache path;
     * if the download throws, this file is deleted.
     */
    private fun getSoundDownloadingPath(uuid: String): String {
        return PathHelper.soundLoadingDir + File.separator + "sound_" + uuid
    }

    override val itemViewType: Int
        get() = MsgShowType.Text.value

    /**
     * Registering these ids makes the base provider route clicks on them to onChildClicked; the
     * long-click ids let the bubble and its text take long presses.
     */
    init {
        addChildClickViewIds(
            R.id.ivTranslate, R.id.ivFoldTranslate,
            R.id.ivFoldTranslateSelf, R.id.llQuotedContent, R.id.rlQuotedMedia
        )
        addChildLongClickViewIds(R.id.llMsgContent, R.id.tvMsgContent)
    }

    override fun getGetContentLayoutID(): Int = R.layout.item_msg_family_text

    /**
     * Runs the base update, then reapplies the bubble background and text color so that this
     * refresh path also shows the sender's bubble skin.
     */
    override fun updateContent(helper: BaseViewHolder, item: MsgItem) {
        super.updateContent(helper, item)
        bindBubbleStyle(helper, item)
    }

    /**
     * Binds the whole translation area from custom and the status: translated text, divider,
     * watermark, the fold button for each side, the spinner and the translate button.
     * translateContent, the fold click and convertContent all call it after changing state, so
     * these visibility rules are the one place where the translate UI is derived.
     */
    private fun bindTextContent(helper: BaseViewHolder, msgInfo: MsgItem.MsgItemTextInfo) {
        val baseInfo = msgInfo.baseInfo ?: return
        val custom = msgInfo.custom
        val isSelf = baseInfo.isSelf
        val msgStatus = baseInfo.status
        // A translation is shown only when custom exists, its translated text is not empty and it
        // is not folded; most visibilities below key off this.
        val isTranslated =
            custom != null && StringCheckUtils.isNotEmpty(custom.translatedContent) && !custom.isFolded
        // Converts emoji codes in the translated text at size 20; the length of the result drives
        // the alignment just below.
        val mTranslatedSpan = EmojiManager.toEmojiText(custom?.translatedContent, 20)

        val tvTranslatedContent = helper.getView<TextView>(R.id.tvTranslatedContent)
        tvTranslatedContent.text = mTranslatedSpan
        // Text longer than five characters is aligned to the start, and shorter text is centered;
        // a 3-character translation, for example, is centered in the bubble.
        tvTranslatedContent.gravity =
            if (mTranslatedSpan.length > 5) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER

        val bubbleDbInfo = baseInfo.sender?.bubbleDressInfo
        val tvTranslatedWatermark = helper.getView<TextView>(R.id.tvTranslatedWatermark)
        tvTranslatedWatermark.text = custom?.translateWatermark
        val viewDash = helper.getView<View>(R.id.viewDash)
        // The divider between the original and the translated text is half-white on own bubbles
        // and half-black on others'.
        viewDash.setBackgroundColor(
            StringUtils.getColor(
                context,
                if (isSelf) R.color.appColorWhite50 else R.color.appColorBlack50
            )
        )
        setTranslatedContentAndWatermarkColor(
            tvTranslatedContent, tvTranslatedWatermark, isSelf, bubbleDbInfo
        )
        val seq = msgInfo.custom?.translateWatermark
        // True hides the watermark: it stays gone when no translation is shown, or when the
        // watermark is null or empty.
        val isVisibleWatermark = !isTranslated || seq == null || seq.isEmpty()
        // Only one side's fold button can appear, and only for a Normal message with a visible
        // translation. The spinner shows only on others' messages in OtherLoading; own messages
        // use the loading dialog instead.
        helper
            .setText(R.id.tvTranslatedContent, mTranslatedSpan)
            .setGone(R.id.tvTranslatedContent, !isTranslated)
            .setGone(R.id.viewDash, !isTranslated)
            .setGone(R.id.tvTranslatedWatermark, isVisibleWatermark)
            .setGone(
                R.id.ivFoldTranslate,
                isSelf || msgStatus != MsgStatus.Normal || !isTranslated
            )
            .setGone(
                R.id.ivFoldTranslateSelf,
                !isSelf || msgStatus != MsgStatus.Normal || !isTranslated
            )
            .setGone(R.id.pbSending, isSelf || msgStatus != MsgStatus.OtherLoading)
        // The translate icon differs for VIP users; its visibility is decided separately below.
        helper.setImageResource(
            R.id.ivTranslate,
            if (UserInfoManager.isVip) R.drawable.ic_translate_focus else R.drawable.ic_translate_bright
        )

        // The translate button is hidden on own messages and while any translation is loading. On
        // others' messages it shows when there is no custom data yet; otherwise it is hidden only
        // while translated text exists and is not folded.
        if (isSelf || msgStatus != MsgStatus.Normal) {
            helper.setGone(R.id.ivTranslate, true)
        } else {// other
            if (custom == null) {
                helper.setGone(R.id.ivTranslate, false)
            } else {
                helper.setGone(
                    R.id.ivTranslate,
                    !custom.isFolded && custom.translatedContent != null
                )
            }
        }

        // replace url spans with clickable url spans
        val spanned = tvTranslatedContent.text
        // Emoji conversion may yield a Spannable holding URLSpans. Each one gets a
        // UrlClickableSpan over the same range, so taps on links go to that span.
        // SpannableStringBuilder works on a copy, so the result must be set back on the view.
        if (spanned is Spannable) {
            val spans =
                spanned.getSpans(0, spanned.length, URLSpan::class.java)
            val spanBuilder = SpannableStringBuilder(spanned)
            for (span1 in spans) {
                val mUrl = span1.url
                val span2 = UrlClickableSpan(mUrl)
                spanBuilder.setSpan(
                    span2,
                    spanned.getSpanStart(span1),
                    spanned.getSpanEnd(span1),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            tvTranslatedContent.text = spanBuilder
        }
    }

    /**
     * Full bind for a text item, done inside the adapter's coroutine: quote block, bubble style,
     * mention spans, main text, translation area, then link spans. Items of other types, or
     * without baseInfo, are left as they are.
     */
    override fun convertContent(helper: BaseViewHolder, msgItem: MsgItem) {
        if (msgItem is MsgItem.MsgItemTextInfo) {
            val mBaseInfo = msgItem.baseInfo ?: return

            adapter?.runOnCoroutine {
                // Mention spans are added directly to this content builder, which is then set as
                // the text.
                val spanBuilder = msgItem.content
                val custom = msgItem.custom

                val isSelf = mBaseInfo.isSelf
                val quotedMsgInfo: QuotedMsgInfo? = custom?.quotedMsgInfo
                setQuotedMsgInfo(isSelf, helper, quotedMsgInfo)
                bindBubbleStyle(helper, msgItem)

                val tvMsgContent = helper.getView<ClickSpanTextView>(R.id.tvMsgContent)
                val userInfo = msgItem.mentionUserList

                // Keyed by start offset, so when two users match at the same start, the entry
                // written last wins.
                val mentionClickMap = mutableMapOf<Int, MentionClickRange>()
                val sender = mBaseInfo.sender
                handleContentMentionInfo(userInfo, spanBuilder, mentionClickMap, isSelf, sender?.bubbleDressInfo)
                // ClickableSpans only get taps with LinkMovementMethod. It is installed once, when
                // there are mentions and the view has no movement method yet.
                if (mentionClickMap.values.isNotEmpty() && tvMsgContent.movementMethod == null) {
                    tvMsgContent.movementMethod = LinkMovementMethod.getInstance()
                }
                tvMsgContent.text = spanBuilder
                // Same rule as for the translation: more than five characters is aligned to the
                // start, otherwise the text is centered.
                tvMsgContent.gravity =
                    if (spanBuilder.length > 5) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER

                // translate content
                bindTextContent(helper, msgItem)

                val spanned = tvMsgContent.text
                if (spanned is Spannable) {

                    // Link color depends on the side: txt_A2 on own messages and txt_A1 on
                    // others'. The URLSpans in the main text then get the same UrlClickableSpan
                    // overlay as the translation.
                    tvMsgContent.setLinkTextColor(
                        StringUtils.getColor(
                            context,
                            if (isSelf) R.color.txt_A2 else R.color.txt_A1
                        )
                    )
                    val spans =
                        spanned.getSpans(0, spanned.length, URLSpan::class.java)
                    val spanBuilder = SpannableStringBuilder(spanned)
                    for (span1 in spans) {
                        val mUrl = span1.url
                        val span2 = UrlClickableSpan(mUrl)
                        spanBuilder.setSpan(
                            span2,
                            spanned.getSpanStart(span1),
                            spanned.getSpanEnd(span1),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    tvMsgContent.text = spanBuilder
                }
            }
        }
    }

    /**
     * bind item bubble info
     */
    private fun bindBubbleStyle(helper: BaseViewHolder, item: MsgItem) {
        // Items without baseInfo are skipped. Without bubble dress info, the side's default
        // drawable and the white or dark default text color are passed instead.
        val mBaseInfo = item.baseInfo ?: return

        val llMsgContent = helper.getView<LinearLayout>(R.id.llMsgContent)
        val sender = mBaseInfo.sender
        val bubbleDbInfo = sender?.bubbleDressInfo
        val contentBackgroundRes =
            if (mBaseInfo.isSelf) R.drawable.bubble_sent else R.drawable.bubble_received
        // Passes the sender's bubble picture value along with the side's default drawable
        // resource; the picture value is null when the sender has no bubble dress info.
        ChatBubbleHelper.applyNetworkBubble(
            llMsgContent,
            bubbleDbInfo?.picValue,
            contentBackgroundRes
        )

        val textContentDefaultColor =
            if (mBaseInfo.isSelf) R.color.white else R.color.black_33333
        val tvContent =
            helper.getView<ClickSpanTextView>(R.id.tvMsgContent)
        // parseColor gets the bubble font color string and a default resource: white for own
        // messages and dark grey for others.
        tvContent.setTextColor(
            StringUtils.parseColor(
                context,
                bubbleDbInfo?.fontColorValue,
                textContentDefaultColor
            )
        )
    }

    /**
     * translate content
     */
    suspend fun translateContent(
        helper: BaseViewHolder,
        msgInfo: MsgItem,
        clickToTranslate: Boolean = false
    ) {

        // Only text items that have baseInfo can be translated.
        if (msgInfo !is MsgItem.MsgItemTextInfo) return
        val baseInfo = msgInfo.baseInfo ?: return
        val custom = msgInfo.custom

        // With a stored translation, no request is made and only the display is toggled. isFolded
        // becomes true only when the translation equals the original and this call is not a click.
        // So an automatic call hides a translation that matches the source, while a click always
        // expands it.
        if (StringCheckUtils.isNotEmpty(custom?.translatedContent)) {
            custom?.isFolded = (custom?.translatedContent == baseInfo.timMsg.textElem.text && !clickToTranslate)
            bindTextContent(helper, msgInfo)
            return
        }

        // A loading status on either side means a request is already running for this item, so
        // further calls return at once.
        when (baseInfo.status) {
            MsgStatus.OtherLoading -> {
                return
            }

            MsgStatus.SelfLoading -> {
                return
            }

            else -> {
                // do translate
                baseInfo.status = if (baseInfo.isSelf) {
                    MsgStatus.SelfLoading
                } else {
                    MsgStatus.OtherLoading
                }

                // Rebinds right after setting the loading status. On others' messages this shows
                // the spinner and hides the translate button; own messages show the blocking
                // dialog just below.
                bindTextContent(helper, msgInfo)

                if (baseInfo.isSelf) {
                    LoadingDialogHelper.show()
                }

                val originText = baseInfo.timMsg.textElem.text

                // With an access token, the group-chat endpoint is used and the sender id is
                // passed; without one, the universal endpoint is used. Each result also goes to
                // the adapter's matching result handler before it is applied here. originText is
                // asserted non-null for both calls.
                val apiResult = if (UserInfoManager.getAccessToken().isNotEmpty()) {
                    val result = Translate.translateText(
                        originText!!,
                        TranslateType.GroupChat,
                        sender = baseInfo.sender?.id,
                        from = "1"
                    )
                    adapter?.commonTranslateResult(result, "1")
                    result
                } else {
                    val result = Translate.translateUniversal(originText!!, sourceType = 1)
                    adapter?.detailTranslateResult(result, 1)
                    result
                }

                // Dismissed before the result is applied, matching the dialog shown above for own
                // messages.
                if (baseInfo.isSelf) {
                    LoadingDialogHelper.dismiss()
                }

                // On success, the trimmed text and the watermark are stored, and the translation
                // is folded when it equals the original. On failure, the error message is shown,
                // the translation is cleared and folded. Both paths write custom back onto the
                // item.
                when (apiResult) {
                    is ApiResult.Success -> {
                        custom?.translatedContent = apiResult.data.trimmedText
                        custom?.isFolded = (apiResult.data.trimmedText == originText)
                        custom?.translateWatermark = apiResult.data.watermark
                        msgInfo.custom = custom
                    }

                    is ApiResult.Failure -> {
                        ToastHelper.showShort(apiResult.error.message)

                        custom?.translatedContent = null
                        custom?.isFolded = true
                        msgInfo.custom = custom

                        // A failure with this error code also opens the buy-VIP route with source
                        // "13".
                        if (apiResult.error.code == 16000) {
                            RouterHelper.openBuyVip(context, "13")
                        }
                    }
                }

                // Status returns to Normal after either outcome, so the final rebind shows the
                // translate and fold buttons again.
                baseInfo.status = MsgStatus.Normal
                msgInfo.baseInfo = baseInfo

                bindTextContent(helper, msgInfo)
            }
        }

    }

    protected fun handleContentMentionInfo(
        mentionUserList: List<MentionUserInfo>?,
        spanBuilder: SpannableStringBuilder,
        mentionClickMap: MutableMap<Int, MentionClickRange>,
        isSelf: Boolean,
        bubbleDbInfo: BubbleDbInfo?,
    ) {
        if (mentionUserList != null) {
            for (userInfo in mentionUserList) {
                val atSymbol = "@" + userInfo.mentionName + " "
                val fullWidthAtSymbol: String = "\uff20" + userInfo.mentionName + " " // 全角@ \uff20
                try {
                    // handle @mark
                    var index = spanBuilder.indexOf(atSymbol, 0, false)
                    // Each search resumes at the end of the previous match, so matches never
                    // overlap, and ignoreCase false keeps the match case-sensitive.
                    while (index != -1) {
                        val start = index
                        val eEnd = index + atSymbol.length
                        index = eEnd
                        index = spanBuilder.indexOf(atSymbol, index, false)
                        mentionClickMap[start] = MentionClickRange(start, eEnd, userInfo.identity)
                    }

                    // handle ＠mark
                    var index2 = spanBuilder.indexOf(fullWidthAtSymbol, 0, false)
                    while (index2 != -1) {
                        val start = index2
                        val eEnd2 = index2 + fullWidthAtSymbol.length
                        index2 = eEnd2
                        index2 = spanBuilder.indexOf(fullWidthAtSymbol, index2, false)
                        mentionClickMap[start] = MentionClickRange(start, eEnd2, userInfo.identity)
                    }
                } catch (e: Exception) {
                    // An error for one user is logged, and the loop goes on with the next user.
                    e.printStackTrace()
                    Logger.logError(TAG, "handleContentMentionInfo failure " + e.message)
                }
            }
        }
        for (range in mentionClickMap.values) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A mention with this identity is still colored but does nothing on click; any
                    // other opens that user's homepage.
                    if (range.identity == "__kImSDK_MesssageAtALL__") {
                        return
                    }
                    RouterHelper.openOtherHomepage(
                        context,
                        range.identity,
                        "家族聊天消息"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    try {
                        // A missing or unparsable bubble mention color ends in the catch, which
                        // applies the side's default mention color.
                        val fontMentionColorValue = bubbleDbInfo?.fontMentionColor ?: ""
                        val mentionTextColor: Int = Color.parseColor(fontMentionColorValue)
                        ds.color = mentionTextColor
                    } catch (e: Exception) {
                        Logger.logError(TAG, "bubble mention color error:" + bubbleDbInfo?.fontMentionColor)

                        ds.color = if (isSelf) {
                            StringUtils.getColor(
                                context,
                                R.color.chatMentionSelf
                            )
                        } else {
                            StringUtils.getColor(
                                context,
                                R.color.chatMentionOther
                            )
                        }
                    }

                    // The underline is removed, so mentions show only as colored text.
                    ds.isUnderlineText = false
                }
            }

            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of a range joins the span,
            // and text inserted at its end does not.
            spanBuilder.setSpan(
                clickableSpan,
                range.from,
                range.to,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Dispatches the registered child clicks: both fold buttons fold the translation, the
     * translate button starts a translation marked as a click, and the quoted block opens or plays
     * the quoted message.
     */
    override fun onChildClicked(
        helper: BaseViewHolder, view: View,
        item: MsgItem,
        position: Int
    ) {
        when (view.id) {
            R.id.ivFoldTranslate,
            R.id.ivFoldTranslateSelf,
            -> { //隐藏翻译内容
                // onQuotedMsgClick sets isFolded on the custom data and rebinds, which hides the
                // translation.
                onQuotedMsgClick(helper, item)
            }

            R.id.ivTranslate -> { //翻译内容
                clickTranslate(helper, item)
            }

            R.id.llQuotedContent,
            R.id.rlQuotedMedia,
            -> { //点击引用消息
                handleQuotedMsgClick(item)
            }
        }
    }

    /**
     * Passes clickToTranslate as true, so a stored translation is always expanded, even when it
     * matches the original.
     */
    private fun clickTranslate(helper: BaseViewHolder, item: MsgItem) {
        adapter?.runOnCoroutine {
            translateContent(helper, item, true)
        }
    }

    /**
     * Folds the translation of a text item that has custom data and rebinds the translation area;
     * any other item is ignored.
     */
    private fun onQuotedMsgClick(helper: BaseViewHolder, data: MsgItem) {
        if (data is MsgItem.MsgItemTextInfo) {
            val custom = data.custom
            if (custom != null) {
                custom.isFolded = true
                bindTextContent(helper, data)
            }
        }
    }

    /**
     * Acts only on a quote that is present and not revoked. A text quote opens a preview of its
     * content, a sound quote is played, and an image or video quote opens the media preview of the
     * current conversation at the quoted message id. Any other type does nothing.
     */
    private fun handleQuotedMsgClick(item: MsgItem) {
        if (item !is MsgItem.MsgItemTextInfo) {
            return
        }
        val custom = item.custom ?: return
        val baseInfo = item.baseInfo ?: return
        val quotedMsgInfo: QuotedMsgInfo? = custom.quotedMsgInfo
        if (quotedMsgInfo != null && !quotedMsgInfo.isRevoked) {
            when (quotedMsgInfo.msgType) {
                // text
                1 -> {
                    RouterHelper.openQuotedTextPreview(
                        context, custom.quotedMsgInfo?.content!!,
                        baseInfo.timMsg.sender,
                        ConvType.Community.value
                    )
                }

                // sound
                4 -> {
                    playQuotedSoundMsg(item, quotedMsgInfo)
                }

                // image, video
                3, 5 -> {
                    // Needs the adapter's conversation info, and the click does nothing without
                    // it. The flag tells the preview whether the conversation is C2C.
                    val mConvInfo = adapter?.mConvInfo
                    if (mConvInfo != null) {
                        RouterHelper.openMediaPreview(
                            context,
                            mConvInfo.convId, quotedMsgInfo.msgId,
                            mConvInfo.type == ConvType.C2C,
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * 播放引用的语言消息体
     */
    private fun playQuotedSoundMsg(
        item: MsgItem,
        quotedMsgInfo: QuotedMsgInfo,
    ) {
        // Shows the loading dialog and looks up the quoted message through MsgManager, using the
        // conversation, the current message's seq and the quoted id. It downloads the sound into
        // the loading path, renames it to the cache path and then toggles playback. Each early
        // return below dismisses the dialog first.
        adapter?.runOnCoroutine {
            LoadingDialogHelper.show()

            val itemBaseInfo = item.baseInfo ?: run {
                LoadingDialogHelper.dismiss()
                return@runOnCoroutine
            }
            val convInfo =
                adapter?.mConvInfo
                    ?: run {
                        LoadingDialogHelper.dismiss()
                        return@runOnCoroutine
                    }
            val timMessage = MsgManager.findMsg(
                convInfo.convId, convInfo.type, itemBaseInfo.timMsg.seq,
                quotedMsgInfo.msgId
            )

            if (timMessage == null) {
                Logger.logWarn(TAG, "find quoted sound msg failure")
                LoadingDialogHelper.dismiss()
                ToastHelper.showShort("can not find quoted msg")
                return@runOnCoroutine
            }

            val soundElement: V2TIMSoundElem = timMessage.soundElem ?: run {
                LoadingDialogHelper.dismiss()
                return@runOnCoroutine
            }

            val destFilePath = getCacheSoundPath(soundElement.uuid)
            // File checks run on the common dispatcher, not in the coroutine's own context.
            val cacheSoundFileExist = withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.isFile(destFilePath)
            }

            if (!cacheSoundFileExist) {
                withContext(AppScopeHelper.commonDispatcher) {
                    FileHelper.deleteFile(destFilePath)
                }
            }

            // The download goes to the loading path, and only a file that renameFile has moved to
            // the cache path is played.
            val tempPath = getSoundDownloadingPath(soundElement.uuid)

            try {
                MsgManager.downloadSound(soundElement, tempPath)

                // move the downloaded file from the loading dir to the cache dir
                val result = withContext(AppScopeHelper.commonDispatcher) {
                    FileHelper.renameFile(tempPath, destFilePath)
                }

                if (result) {
                    LoadingDialogHelper.dismiss()
                    // Tapping a quote whose sound is already playing stops it. If some other sound
                    // is playing, nothing happens; otherwise playback starts from the cache path.
                    if (MsgAudioHelper.isPlayingPath(destFilePath)) {
                        MsgAudioHelper.stopPlayback()
                        return@runOnCoroutine
                    }

                    val hasPlayingPath = MsgAudioHelper.hasPlayPath()
                    if (hasPlayingPath) {
                        return@runOnCoroutine
                    }
                    MsgAudioHelper.startPlayback(destFilePath)
                } else {
                    Logger.logWarn(TAG, "sound file move failure")
                    ToastHelper.showShort("sound file download failure")
                    LoadingDialogHelper.dismiss()
                }

            } catch (e: Exception) {
                e.printStackTrace()

                // The partial download is deleted in a separate app-scope coroutine, so the
                // cleanup does not depend on this coroutine going on.
                AppScopeHelper.launch {
                    FileHelper.deleteFile(tempPath)
                }
                Logger.logError(TAG, "soundFileDownload failure " + e.message)
                LoadingDialogHelper.dismiss()
                ToastHelper.showShort("sound file download failure")
            }
        }
    }

    /**
     * set quoted msg info
     */
    private fun setQuotedMsgInfo(
        isSelf: Boolean, helper: BaseViewHolder,
        quotedMsgInfo: QuotedMsgInfo?,
    ) {
        // set container layout calc gravity
        val containerGravity = if (isSelf) Gravity.END else Gravity.START
        // The container may be absent from the layout, so getViewOrNull is used. The container
        // takes the bubble's side and is hidden when there is no quote.
        val llContainer = helper.getViewOrNull<LinearLayout>(R.id.llContainer)
        llContainer?.gravity = containerGravity
        llContainer?.visibility = if (quotedMsgInfo != null) View.VISIBLE else View.GONE

        // handle bubble quoted info
        quotedMsgInfo?.let {
            // A revoked quote shows only a fixed notice and hides both the media and the sound
            // duration.
            if (quotedMsgInfo.isRevoked) {
                helper.setText(
                    R.id.tvReplyName,
                    StringUtils.getString(R.string.youQuotedOneMessagesRevoked)
                )
                helper.setGone(R.id.rlQuotedMedia, true)
                helper.setGone(R.id.tvSoundDuration, true)
            } else {
                // Text quotes cut the sender name to 10 and append the quoted text after it; other
                // types cut it to 20 and show the name alone. A full-width colon follows the name
                // in both cases.
                val userName =
                    NickNameHelper.truncateNickName(
                        quotedMsgInfo.senderName,
                        if (quotedMsgInfo.msgType == 1) 10 else 20
                    ) + "："
                helper.setText(
                    R.id.tvReplyName,
                    EmojiManager.toEmojiText(
                        userName +
                                if (quotedMsgInfo.msgType == 1) quotedMsgInfo.content else "",
                        14
                    )
                )
                // Text hides the media and the duration. An image loads content as its thumbnail
                // URL with no play sign, and a video loads coverUrl (empty when null) with the
                // play sign. A sound hides the media and shows its duration, or 0 when null. Any
                // other type leaves these views as they were last bound.
                when (quotedMsgInfo.msgType) {
                    // text
                    1 -> {
                        helper.setGone(R.id.rlQuotedMedia, true)
                        helper.setGone(R.id.tvSoundDuration, true)

                    }

                    // image
                    3 -> {
                        helper.getView<ImageView>(R.id.ivVideoThumb).loadUrl(
                            quotedMsgInfo.content
                        )
                        helper.setGone(R.id.rlQuotedMedia, false)
                        helper.setGone(R.id.tvSoundDuration, true)
                        helper.setGone(R.id.ivPlaySign, true)
                    }

                    // video
                    5 -> {
                        helper.getView<ImageView>(R.id.ivVideoThumb)
                            .loadUrl(quotedMsgInfo.coverUrl ?: "")
                        helper.setGone(R.id.rlQuotedMedia, false)
                        helper.setGone(R.id.ivPlaySign, false)
                        helper.setGone(R.id.tvSoundDuration, true)
                    }

                    // sound
                    4 -> {
                        helper.setGone(R.id.rlQuotedMedia, true)
                        helper.setGone(R.id.tvSoundDuration, false)
                        helper.setText(
                            R.id.tvSoundDuration,
                            (quotedMsgInfo.duration ?: 0).toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * After the base handling, payload 1003 rebinds only the quoted block of a text item; other
     * payloads are ignored here.
     */
    override fun convert(helper: BaseViewHolder, item: MsgItem, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        for (payload in payloads) {
            when (payload) {
                1003 -> {
                    if (item is MsgItem.MsgItemTextInfo) {
                        // continue skips only this payload when baseInfo is missing.
                        val baseInfo = item.baseInfo ?: continue
                        val isSelf = baseInfo.isSelf
                        setQuotedMsgInfo(isSelf, helper, item.custom?.quotedMsgInfo)
                    }
                }
            }
        }
    }

    /**
     * 设置翻译后的内容和水印的颜色
     */
    private fun setTranslatedContentAndWatermarkColor(
        tvTranslatedContent: TextView,
        tvTranslatedWatermark: TextView,
        isSelf: Boolean,
        bubbleInfo: BubbleDbInfo?
    ) {
        // Defaults: white text with a faint white watermark on own bubbles, and dark text with a
        // half-black watermark on others'.
        val defaultTranslatedContentColor = StringUtils.getColor(
            context, if (isSelf) {
                R.color.white
            } else {
                R.color.black_33333
            }
        )

        val defaultTranslatedWatermarkColor = StringUtils.getColor(
            context, if (isSelf) {
                R.color.colorWhite20
            } else {
                R.color.colorBlack50
            }
        )

        // When the bubble has a font color, it colors both the translation and the watermark.
        // toColorInt throws on an invalid string, and the catch then sets both defaults.
        try {
            val fontColorValue = bubbleInfo?.fontColor
            val translatedColorTv: Int? = if (bubbleInfo != null && fontColorValue != null) {
                fontColorValue.toColorInt()
            } else {
                null
            }
            val translatedColor = translatedColorTv ?: defaultTranslatedContentColor
            tvTranslatedContent.setTextColor(translatedColor)

            val translatedWatermarkColor = translatedColorTv ?: defaultTranslatedWatermarkColor
            tvTranslatedWatermark.setTextColor(translatedWatermarkColor)
        } catch (e: Exception) {
            Logger.logWarn(TAG, "catch exception when setting translate content and watermark color ! ${e.message}")
            tvTranslatedContent.setTextColor(defaultTranslatedContentColor)
            tvTranslatedWatermark.setTextColor(defaultTranslatedWatermarkColor)
        }
    }

    companion object {
        const val TAG = "MsgCommunityTextProvider"
    }
}
