/*
 * Empty-state placeholder inflated from EmptyListBinding, holding an animation view, an image and
 * a text. The four show wrappers all call showContent, which picks the visible media from its
 * arguments and sets the text; setIconSize and setContentColor adjust the image and text
 * afterward.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import app.ui.binding.EmptyListBinding
import utils.getColor
import utils.getString

class ListEmptyViewV2 : FrameLayout {
    lateinit var mBinding: EmptyListBinding

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }


    private fun initBinding() {
        mBinding = EmptyListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Visibility is recomputed on every call: a non-empty lavJson shows the animation, any pic
     * other than -1 shows the image, and both can appear together. Example: showContent(content =
     * "x") hides both media views, leaving only the text.
     */
    fun showContent(lavJson: String? = null, pic: Int = -1, content: String) {
        mBinding.lavEmpty.visibility =
            if (lavJson.isNullOrEmpty()) View.GONE else View.VISIBLE

        mBinding.ivEmpty.visibility = if (pic != -1) View.VISIBLE else View.GONE

        if (!lavJson.isNullOrEmpty()) {
            mBinding.lavEmpty.setAnimation(lavJson)
        }

        if (pic != -1) {
            mBinding.ivEmpty.setImageResource(pic)
        }

        mBinding.tvEmpty.text = content
    }

    fun showPicWithText(pic: Int, textRes: Int) {
        // The text resource is resolved through the getString helper first; lavJson stays null, so
        // the animation is hidden.
        showContent(pic = pic, content = getString(textRes))
    }

    fun showPicWithMessage(pic: Int, content: String) {
        showContent(pic = pic, content = content)
    }

    fun showAnimWithText(lavJson: String, textRes: Int) {
        // pic stays -1 here, so the image view is hidden while the animation shows.
        showContent(lavJson = lavJson, content = getString(textRes))
    }

    fun showAnimWithMessage(lavJson: String, content: String) {
        showContent(lavJson = lavJson, content = content)
    }

    val ivEmpty: ImageView get() = mBinding.ivEmpty

    fun setIconSize(w: Int, h: Int) {
        val imageView = mBinding.ivEmpty
        // A view without layout params throws; otherwise the params are changed in place and
        // reassigned so the image is laid out again at w by h.
        val params = imageView.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        params.width = w
        params.height = h
        imageView.layoutParams = params
    }

    fun setContentColor(@ColorRes color: Int) {
        mBinding.tvEmpty.setTextColor(getColor(color))
    }
}
