// Stand-in for the Toaster library's white toast style: dark text on a white rounded box, centred.
package com.hjq.toast.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity

open class WhiteToastStyle : IToastStyle {
    private fun dp(context: Context?, v: Int): Int = ((context?.resources?.displayMetrics?.density ?: 1f) * v).toInt()
    override fun getGravity(): Int = Gravity.CENTER
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = 0
    override fun getTextColor(context: Context?): Int = Color.parseColor("#DE000000")
    override fun getHorizontalPadding(context: Context?): Int = dp(context, 24)
    override fun getVerticalPadding(context: Context?): Int = dp(context, 16)
    override fun getBackgroundDrawable(context: Context?): Drawable =
        GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(context, 10).toFloat() }
}
