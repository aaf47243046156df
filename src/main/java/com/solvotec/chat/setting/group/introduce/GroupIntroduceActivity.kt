/*
 * Shows a group's introduce text with emoji rendering and lets the user ask the presenter to
 * translate it. The presenter answers with either the translated text or a request to open the
 * translation rule page. The public fields are read by init, so they must be set before it runs.
 * For the group owner, the confirm button closes this page and routes to the introduce page again
 * with the same text. For a non-owner who has not read the notice yet, the presenter marks it
 * read.
 */
package com.solvotec.chat.setting.group.introduce

import androidx.core.view.isGone
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import app.binding.ToolbarTextsBinding
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig

/**
 * 群公告/群简介页
 */
class GroupIntroduceActivity : BaseActivity<GroupIntroducePresenter>(), GroupIntroduceContract.View {

    @JvmField
    var isOwner = false

    @JvmField
    var isNoticeRead = false

    @JvmField
    var canTranslate = false

    @JvmField
    var groupIntroduce = ""

    @JvmField
    var groupId = ""

    val binding: ToolbarTextsBinding by lazy { ToolbarTextsBinding.inflate(layoutInflater) }

    override fun createPresenter() = GroupIntroducePresenter()

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    override fun supportRTL() = true

    override fun init() {
        // Owners get the edit title and everyone else gets the plain title.
        binding.toolbar.setTitle(if (isOwner) {
            R.string.edit_group_introduce_chat_room_title
        } else {
            R.string.group_introduce_chat_room_title
        })
        // The right view shows only to the owner.
        binding.toolbar.setConfirmVisible(isOwner)
        binding.titleText.text = app.helper.EmojiManager.toEmojiText(groupIntroduce, 20)
        // With no introduce text there is nothing to translate, so the translate option is hidden;
        // the result view stays hidden until the presenter returns a translation.
        binding.tvTranslate.isGone = groupIntroduce.isEmpty()
        binding.tvTranslatedResult.isGone = true
        binding.tvTranslate.setOnClickListener {
            mPresenter.translate(groupIntroduce)
        }
        // This page is finished before the introduce page is opened with the current text, so it
        // does not remain beneath the new one.
        binding.toolbar.setConfirmClickListener {
            finish()
            RouterHelper.openGroupIntroducePage(this@GroupIntroduceActivity, groupIntroduce)
        }

        if (!isOwner && !isNoticeRead) {
            // 如果不是群主并且没有读过这个通知则设置已读
            mPresenter.setNoticeRead(groupId)
        }
    }

    /**
     * Called by the presenter when translation fails with error code 16000.
     */
    override fun openTranslateRule() {
        RouterHelper.openBuyVip(this, "13")
    }

    /**
     * The translate option is hidden once a result arrives, so the same text cannot be translated
     * again from this page.
     */
    override fun showTranslatedText(translatedText: String) {
        binding.tvTranslate.isGone = true
        binding.tvTranslatedResult.text = app.helper.EmojiManager.toEmojiText(translatedText, 20)
        binding.tvTranslatedResult.isGone = false
    }

}
