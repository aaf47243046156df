package com.solvotec.home.notice.view

import app.notice.NoticeCallbacks
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.AvatarTextButtonBinding
import com.solvotec.home.R
import common.getColor
import extension.setDebouncedClick
import app.helper.RouterHelper
import helper.toEmojiText
import app.room.detail.Notice

class InternalMsgNoticeView : FrameLayout {
    /**
     * This constructor binds nothing; bindState must be called before the view shows content.
     */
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
        // Inflates and attaches a fresh layout on every call, so each call adds another child.
        val binding = AvatarTextButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setBackgroundResource(
            if (isDarkMode) {
                R.drawable.notice_bg_dark
            } else {
                R.drawable.notice_bg_light
            },
        )
        // detailText shows the nickname and nameText the content, so their colours follow those
        // roles.
        binding.detailText.setTextColor(getColor(if (isDarkMode) R.color.highlight else R.color.color_505f80))
        binding.nameText.setTextColor(getColor(if (isDarkMode) R.color.text_primary_dark else R.color.theme_text_primary_light))

        val avatarView = binding.avatar
        avatarView.setData(headUrl = state.headUrlValue, nationFlag = state.nationFlagValue, size = 1)

        binding.detailText.text = state.nicknameValue
        binding.nameText.text = state.contentValue.toEmojiText(18)

        // Dismisses the notice, then opens the C2C chat with the sender.
        binding.actionButton.setDebouncedClick {
            ability.dismissNotice()
            RouterHelper.openC2CChat(
                context = context,
                account = state.identityValue,
                nickName = state.nicknameValue,
                headUrl = state.headUrlValue,
                nationFlag = state.nationFlagValue,
                from = "应用内通知",
            )
        }
    }
}
