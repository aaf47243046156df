// Stand-in for the Toaster library's style contract.
package com.hjq.toast.style

import android.content.Context
import android.graphics.drawable.Drawable

interface IToastStyle {
    fun getGravity(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int
    fun getTextColor(context: Context?): Int
    fun getHorizontalPadding(context: Context?): Int
    fun getVerticalPadding(context: Context?): Int
    fun getBackgroundDrawable(context: Context?): Drawable
}
