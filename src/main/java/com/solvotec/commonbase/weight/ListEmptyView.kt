/*
 * Empty-state placeholder that inflates an animation view, an image and a text. Every show helper
 * funnels into showContent, which decides from its arguments which of the two media views appear
 * and always sets the text. Callers can also resize the image and recolor the text after showing
 * it.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import app.ui.binding.EmptyStateBinding
import utils.getColor
import utils.getString

/**
 * <pre>
 * @description:空状态
 */
class ListEmptyView : FrameLayout {
    lateinit var  mBinding: EmptyStateBinding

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
        mBinding = EmptyStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * pic -1 means no image. Passing both lavJson and pic shows both views, passing neither leaves
     * only the text. Visibility is set on each call, so a view shown by an earlier call is hidden
     * again when its argument is left out.
     */
    fun showContent(lavJson : String? = null, pic: Int = -1, content: String) {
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
        // The text wrappers resolve the string resource through the getString helper; the wrappers
        // leave the other media argument at its default, so that view is hidden.
        showContent(pic = pic, content = getString(textRes))
    }
    fun showPicWithMessage(pic: Int, content: String) {
        showContent(pic = pic, content = content)
    }
    fun showAnimWithText(lavJson: String, textRes: Int) {
        showContent(lavJson = lavJson, content = getString(textRes))
    }
    fun showAnimWithMessage(lavJson: String, content: String) {
        showContent(lavJson = lavJson, content = content)
    }

    val ivEmpty: ImageView get() = mBinding.ivEmpty

    fun setIconSize(w : Int, h : Int){
        val imageView = mBinding.ivEmpty
        // The image's existing params are changed and assigned back, which requests a new layout;
        // a view without params throws NullPointerException.
        val params = imageView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        params.width = w
        params.height = h
        imageView.layoutParams = params
    }

    fun setContentColor(@ColorRes color: Int) {
        // Takes a color resource resolved by the one-argument getColor helper;
        // setEmptyContentColor below passes the view's context to the two-argument helper instead.
        mBinding.tvEmpty.setTextColor(getColor(color))
    }

    fun setEmptyContentColor(color: Int) {
        mBinding.tvEmpty.setTextColor(getColor(context, color))
    }

}
