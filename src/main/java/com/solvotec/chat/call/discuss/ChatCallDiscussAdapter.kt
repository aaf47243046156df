/*
 * Shows the text messages of a call discussion and runs translation for each message.
 * startTextTranslate marks a Text item as translating and refreshes only its translate state with
 * payload 2. It then calls the translate API in a coroutine. When the reply arrives, it finds the
 * item again by seq, updates its state and text, and refreshes payloads 2 and 1.
 * ChatCallDiscussTextProvider draws each row and calls startTextTranslate when the translate icon
 * is tapped.
 */
package com.solvotec.chat.call.discuss

import app.chat.adapter.LifecycleProviderAdapter
import androidx.lifecycle.LifecycleOwner
import app.common.flow.ApiResult
import com.solvotec.commonbase.type.TranslateType
import netdata.NetData
import app.helper.RouterHelper
import ads.service.TranslateAdServiceProvider
import app.log.LogHelper
import util.showToast

class ChatCallDiscussAdapter(lifecycleOwner: LifecycleOwner) :
    LifecycleProviderAdapter<ChatCallDiscussItem>(lifecycleOwner) {
    companion object {
        const val TAG = "ChatCallDiscussAdapter"
    }

    /**
     * Sent with each translate request; it stays null until updateRoomId is called.
     */
    private var roomId: String? = null

    /**
     * Null when no provider is found; in that case the result is not reported.
     */
    private val mTranslateRewardAdService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.translateRewardService()
    }

    init {
        addItemProvider(ChatCallDiscussTextProvider())
    }

    override fun getItemType(data: List<ChatCallDiscussItem>, position: Int): Int {
        // Matches the provider's itemViewType, so Text items, which are type 1, are drawn by
        // ChatCallDiscussTextProvider.
        return data[position].type
    }

    fun updateRoomId(roomId: String) {
        this.roomId = roomId
    }

    /**
     * dataIndex is an index into the data list; headerLayoutCount is added to it to get the
     * adapter position.
     */
    fun startTextTranslate(dataIndex: Int, textState: ChatCallDiscussItem.Text) {
        textState.markTranslating()
        // payload 2: 刷新翻译状态.
        notifyItemChanged(
            dataIndex + headerLayoutCount,
            listOf(2)
        )
        runOnCoroutine {
            val source = "13"
            val result = NetData.Translate.translateText(
                text = textState.content,
                type = TranslateType.RoomMsg,
                refId = textState.seq,
                hasAd = true,
                roomId = roomId,
                nickName = textState.sender.nickName,
                scene = source,
            )

            mTranslateRewardAdService?.reportTranslateResult(result, source)
            // The list can change while the request is pending, so the item is found again by seq
            // instead of reusing dataIndex. If it is gone, its state is still updated but no row
            // is refreshed.
            var dataPos: Int? = null
            var index = 0
            for (item in data) {
                if (item is ChatCallDiscussItem.Text && item.seq == textState.seq) {
                    dataPos = index
                    break
                }
                index++
            }
            if (dataPos == null) {
                LogHelper.warn(
                    TAG,
                    "startTextTranslate dataPos is null content:${textState.content}"
                )
            }
            if (result is ApiResult.Failure) {
                // Going back to Initial lets a later tap on the icon retry.
                textState.resetTranslateStatus()
                dataPos?.let {
                    notifyItemChanged(
                        it + headerLayoutCount,
                        listOf(2)
                    )
                }
                showToast(result.error.message)
                if (result.error.code == 16000) {
                    RouterHelper.openBuyVip(context, "30")
                }
                return@runOnCoroutine
            }
            textState.markTranslated()
            // A null text is stored as "". displayContent then still shows the original content,
            // even though translated is true.
            textState.updateTranslatedContent((result as ApiResult.Success).data.text ?: "")
            textState.translated = true

            if (dataPos == null) {
                return@runOnCoroutine
            }
            // payload 2: 刷新翻译状态, payload 1: 刷新消息内容.
            notifyItemChanged(
                dataPos + headerLayoutCount,
                listOf(2, 1)
            )
        }
    }
}
