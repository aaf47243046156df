/*
 * Renders an in-app message notice showing the sender's avatar, nickname and message content. Its
 * action button dismisses the notice and opens a one-to-one chat with the sender. Background and
 * text colors switch between dark and light resources by isDarkMode. The context-only constructor
 * builds an empty view that bindState fills later.
 */
package com.solvotec.home.notice.view

import app.notice.NoticeCallbacks
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.AvatarTextButtonBinding
import com.solvotec.home.R
import common.getColor
import app.image.setDebouncedClick
import app.helper.RouterHelper
import helper.toEmojiText
import app.room.detail.Notice

class InternalMsgNoticeView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        state: Notice.InternalMsgNotice,
        ability: NoticeCallbacks,
        isDarkMode: Boolean,
    ) : super(context) {
        bindState(context, state, ability, isDarkMode)
    }

    fun bindState(
        context: Context,
        state: Notice.InternalMsgNotice,
        ability: NoticeCallbacks,
        isDarkMode: Boolean,
    ) {
        // Inflation happens inside every call and attaches to this frame, so a second call adds
        // another layout instead of replacing the first.
        val binding = AvatarTextButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setBackgroundResource(
            if (isDarkMode) {
                R.drawable.notice_bg_dark
            } else {
                R.drawable.notice_bg_light
            },
        )
        binding.detailText.setTextColor(getColor(if (isDarkMode) R.color.highlight else R.color.color_505f80))
        binding.nameText.setTextColor(getColor(if (isDarkMode) R.color.text_primary_dark else R.color.theme_text_primary_light))

        val avatarView = binding.avatar
        avatarView.setData(avatar = state.headUrl, national = state.nationFlag, sizeType = 1)

        // detailText carries the sender's nickname, and nameText carries the message content
        // converted by toEmojiText with argument 18.
        binding.detailText.text = state.nickname
        binding.nameText.text = state.content.toEmojiText(18)

        // Debounced click: it dismisses first, then opens a chat with the sender's identity,
        // nickname, avatar and flag, tagged with the fixed source string.
        binding.actionButton.setDebouncedClick {
            ability.dismissNotice()
            RouterHelper.openC2CChat(
                context = context,
                userId = state.identity,
                userName = state.nickname,
                avatar = state.headUrl,
                flag = state.nationFlag,
                source = "应用内通知",
            )
        }
    }
}
