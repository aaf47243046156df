/*
 * Binds Text rows: the nickname with its level, the avatar, the message text, and either the
 * translate icon or a progress bar. A full bind calls showText and showTranslateState. A partial
 * bind runs only the parts named in the payloads: 1 for the text and 2 for the translate state. A
 * tap on the icon either switches an existing translation on or off locally, or asks
 * ChatCallDiscussAdapter to start one.
 */
package com.solvotec.chat.call.discuss

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.noble.TvNickname
import app.ui.BaseMsgProvider

class ChatCallDiscussTextProvider : BaseMsgProvider<ChatCallDiscussItem>() {
    init {
        // 翻译图标可点击, 在[onChildClick]中处理.
        addChildClickViewIds(R.id.ivTranslate)
    }

    override val layoutId: Int
        get() = R.layout.item_chat_call_discuss_text

    /**
     * Must equal the type that ChatCallDiscussItem.Text passes, which is 1.
     */
    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: ChatCallDiscussItem) {
        if (item !is ChatCallDiscussItem.Text) return
        helper.setText(R.id.tvNickname, item.sender.nickName)
            .getView<TvNickname>(R.id.tvNickname)
            .updateUserLevel(item.sender.nobleLevel, item.sender.identity)
        helper.getView<CommonAvatarView>(R.id.avatarView).setData(
            item.sender.avatar, item.sender.inCountry?.flag, avatarBox = item.sender.avatarBox
        )
        showText(helper, item)
        showTranslateState(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: ChatCallDiscussItem, payloads: List<Any>) {
        if (item !is ChatCallDiscussItem.Text) return
        payloads.forEach {
            // 我们使用list来payloads, 因此这里也要用list来接收.
            (it as? List<*>)?.forEach { payload ->
                when (payload) {
                    is Int -> {
                        when (payload) {
                            // 1: 显示消息内容.
                            1 -> showText(helper, item)
                            // 2: 显示翻译相关.
                            2 -> showTranslateState(
                                helper, item
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: ChatCallDiscussItem,
        position: Int,
    ) {
        when (view.id) {
            // 点击翻译图标.
            R.id.ivTranslate -> {
                val textState = data as? ChatCallDiscussItem.Text ?: return
                // Hiding a shown translation happens only on this row; translatedContent is kept
                // for the next tap.
                if (textState.translated) {
                    textState.translated = false
                    showText(helper, textState)
                    showTranslateState(helper, textState)
                    return
                }
                // Works only when the owning adapter is a ChatCallDiscussAdapter; otherwise the
                // tap does nothing. A Translating item, or a Translated item with empty text,
                // matches neither branch, so the tap changes nothing.
                if (textState.isInitial) {
                    val adapter = adapter as? ChatCallDiscussAdapter ?: return
                    // 初始状态, 去翻译.
                    adapter.startTextTranslate(position, textState)
                    return
                } else if (textState.hasTranslatedContent) {
                    // 点击图标显示翻译后的文字.
                    textState.translated = true
                    // Shows the stored translation again without sending a new request.
                    showText(helper, textState)
                    showTranslateState(helper, textState)
                }
                // 翻译中等不做处理.
            }
        }
    }

    fun showText(helper: BaseViewHolder, item: ChatCallDiscussItem.Text) {
        helper.setText(R.id.tvText, item.displayContent)
    }

    fun showTranslateState(helper: BaseViewHolder, item: ChatCallDiscussItem.Text) {
        // The progress bar is visible only while translating, and the icon only when not
        // translating.
        helper.setGone(R.id.pbTranslate, !item.isTranslating)
            .setGone(R.id.ivTranslate, item.isTranslating)
        if (item.isTranslating) return
        // A shown translation takes priority; otherwise VIP status chooses the free or the VIP
        // icon.
        val imageId = when {
            item.translated -> R.drawable.sl_chat_call_msg_translate_shown
            UserInfoManager.isVip -> R.drawable.sl_chat_call_msg_translate_free
            else -> R.drawable.sl_chat_call_msg_translate_vip
        }

        helper.setImageResource(R.id.ivTranslate, imageId)
    }
}
