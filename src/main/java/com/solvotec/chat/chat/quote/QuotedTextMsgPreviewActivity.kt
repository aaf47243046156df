/*
 * Shows a quoted text message full-screen in a scroll view, with a translate button, and closes
 * when the content or either spacer is tapped. After layout, two equal spacers above and below the
 * text grow so that short text sits centred. Translate asks the presenter, which calls back either
 * showTranslatedContent or toChargeVip. showTranslatedContent swaps the button for the result and
 * resizes the spacers.
 */
package com.solvotec.chat.chat.quote

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.ScrollDetailBinding
import app.helper.EmojiManager
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ulong.range.MathUtils
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.ConvType
import kotlin.LazyThreadSafetyMode

/**
 * Desc: 引用的文案消息大图预览
 */
class QuotedTextMsgPreviewActivity : BaseActivity<QuotedTextMsgPreviewPresenter>(),
    QuotedTextMsgPreviewContract.View {

    /**
     * Created on first access without synchronisation; its root is also handed to StateViewConfig
     * as the screen's state view.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ScrollDetailBinding.inflate(layoutInflater)
    }

    @JvmField
    var mContent: String = ""

    @JvmField
    var mUserId: String = ""

    /**
     * Passed to translate; the presenter treats any value other than Group or Community as C2C.
     */
    @JvmField
    var mConvType: Int = ConvType.C2C.value

    override fun createPresenter(): QuotedTextMsgPreviewPresenter {
        return QuotedTextMsgPreviewPresenter()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(mBinding.root)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun init() {
        mBinding.textOne.text = EmojiManager.toEmojiText(mContent, 20)
        mBinding.scrollView.scrollTo(0, 0)
        addClick(mBinding.llContent, mBinding.tvTranslate, mBinding.spaceBottom, mBinding.spaceTop)
        // Enlarge the spacers so the text sits vertically centred in the scroll view
        mBinding.textOne.post {
            // Runs after layout, so the heights are measured. Example: a 1000 px scroll view, a
            // 100 px button and 300 px of text leave 600 px, so each spacer becomes max(20dp, 300)
            // = 300 px.
            val height =
                mBinding.scrollView.height - mBinding.tvTranslate.height - mBinding.textOne.height
            // If the text already fills or overflows the viewport, the spacers keep their layout
            // height.
            if (height <= 0) return@post
            val padding = MathUtils.max(SizeHelper.dpToPx(20), height / 2)
            mBinding.spaceBottom.apply {
                val layoutParams = this.layoutParams
                layoutParams.height = padding
                // Reassigning layoutParams makes the view lay out again with the new height.
                this.layoutParams = layoutParams
            }
            mBinding.spaceTop.apply {
                val layoutParams = this.layoutParams
                layoutParams.height = padding
                this.layoutParams = layoutParams
            }
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ll_content, R.id.space_bottom, R.id.space_top -> {
                finish()
            }
            R.id.tv_translate -> {
                mPresenter.translate(mContent, mUserId, mConvType)
            }
        }
    }

    override fun showTranslatedContent(translatedText: String?) {
        val show = !translatedText.isNullOrEmpty()
        // A null or empty result keeps the translate button and hides the translated view, so the
        // user can try again.
        mBinding.tvTranslate.isGone = show
        mBinding.tvTranslatedContent.text = EmojiManager.toEmojiText(translatedText, 20)
        mBinding.tvTranslatedContent.isVisible = show
        mBinding.tvTranslatedContent.post {
            // The translated view replaces the button in the subtraction, because the button is
            // gone once a translation shows.
            val height =
                mBinding.scrollView.height - (mBinding.tvTranslatedContent.height + mBinding.textOne.height)
            if (height <= 0) return@post
            val padding = MathUtils.max(SizeHelper.dpToPx(20), height / 2)
            mBinding.spaceBottom.apply {
                val layoutParams = this.layoutParams
                layoutParams.height = padding
                this.layoutParams = layoutParams
            }
            mBinding.spaceTop.apply {
                val layoutParams = this.layoutParams
                layoutParams.height = padding
                this.layoutParams = layoutParams
            }
        }
    }

    override fun toChargeVip() {
        RouterHelper.openBuyVip(this@QuotedTextMsgPreviewActivity, "13")
    }
}
