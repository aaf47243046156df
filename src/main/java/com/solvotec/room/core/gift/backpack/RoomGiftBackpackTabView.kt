/*
 * A tab title for a pager indicator: centered 13sp text with an 18dp icon at its end, colored and
 * faded by how far the tab is selected. During scrolling, onEnter and onLeave receive a fraction;
 * they blend the text color between normalColor and selectedColor and set the icon alpha to the
 * same fraction. onSelected and onDeselected snap to the two end states. The getContent methods
 * give the text's bounds offset by this view's position, which places them in the parent's
 * coordinates.
 */
package com.solvotec.room.core.gift.backpack

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solvotec.room.R
import app.helper.SizeHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class RoomGiftBackpackTabView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IMeasurablePagerTitleView {

    //region================== 类变量 ==================
    private val argbEvaluator = ArgbEvaluator()

    private val textView = TextView(context)

    private val imageView = ImageView(context)

    /**
     * Changing either color after construction takes effect only at the next state callback; init
     * applies normalColor once.
     */
    var normalColor = 0xFF74747B.toInt()

    var selectedColor = 0xFF1EC7D5.toInt()

    init {
        clipChildren = false
        clipToPadding = false
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.setTextColor(normalColor)
        textView.gravity = Gravity.CENTER
        textView.setPadding(SizeHelper.dpToPx(16), 0, SizeHelper.dpToPx(16), 0)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        imageView.setImageResource(R.drawable.ic_gift_flower)
        // The icon starts invisible and appears only as the tab is entered or selected.
        imageView.alpha = 0F
        addView(
            imageView,
            LayoutParams(SizeHelper.dpToPx(18), SizeHelper.dpToPx(18), Gravity.END or Gravity.CENTER_VERTICAL)
        )
    }
    //endregion

    //region================== 对外方法 ==================
    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setTextColor(normalColor)
        imageView.alpha = 0F
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // ArgbEvaluator returns Any, and the cast falls back to selectedColor if the result is not
        // an Int. At enterPercent 0.5 each ARGB channel lies halfway between the two colors.
        textView.setTextColor(argbEvaluator.evaluate(enterPercent, normalColor, selectedColor) as? Int
            ?: selectedColor)
        imageView.alpha = enterPercent
    }

    override fun onSelected(index: Int, totalCount: Int) {
        textView.setTextColor(selectedColor)
        imageView.alpha = 1F
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        textView.setTextColor(argbEvaluator.evaluate(leavePercent, selectedColor, normalColor) as? Int
            ?: normalColor)
        // Mirrors onEnter: a leavePercent of 0.25 leaves the icon at alpha 0.75.
        imageView.alpha = 1 - leavePercent
    }

    override fun getContentBottom(): Int {
        // Adding this view's top turns the child's offset into parent coordinates; for example,
        // top 10 and a text bottom of 40 give 50.
        return top + textView.bottom
    }

    override fun getContentLeft(): Int {
        return left + textView.left
    }

    override fun getContentRight(): Int {
        return left + textView.right
    }

    override fun getContentTop(): Int {
        return top + textView.top
    }
    //endregion

    //region================== set/get ==================
    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }
    //endregion
}
