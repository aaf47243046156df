package app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.helper.SizeHelper
import app.model2.TipInfo

/**
 * The room's bottom toast: a rounded dark bar with an optional icon (tipIcon, a drawable
 * resource) and the tip text (in tipColor, a colour resource, when given). showToast shows it for
 * three seconds; a new toast replaces the one shown; release hides it and drops the pending hide.
 */
class RoomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val textView = TextView(context)
    private val hide = Runnable { visibility = GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padH = SizeHelper.dpToPx(14)
        val padV = SizeHelper.dpToPx(8)
        setPadding(padH, padV, padH, padV)
        background = GradientDrawable().apply {
            cornerRadius = SizeHelper.dpToPx(18).toFloat()
            setColor(0xB3000000.toInt())
        }
        val iconSize = SizeHelper.dpToPx(18)
        addView(iconView, LayoutParams(iconSize, iconSize).apply { marginEnd = SizeHelper.dpToPx(6) })
        textView.setTextColor(Color.WHITE)
        textView.textSize = 13f
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = GONE
    }

    fun showToast(tip: TipInfo?) {
        val content = tip?.content
        if (content.isNullOrEmpty()) return
        removeCallbacks(hide)
        textView.text = content
        textView.setTextColor(if (tip.tipColor != 0) context.getColor(tip.tipColor) else Color.WHITE)
        if (tip.tipIcon != 0) {
            iconView.setImageResource(tip.tipIcon)
            iconView.visibility = VISIBLE
        } else {
            iconView.visibility = GONE
        }
        visibility = VISIBLE
        postDelayed(hide, SHOW_MILLIS)
    }

    fun release() {
        removeCallbacks(hide)
        visibility = GONE
    }

    private companion object {
        const val SHOW_MILLIS = 3000L
    }
}
