/*
 * Adjusts the white toast style: 12dp vertical padding, a 100dp vertical offset, resource-based
 * text and background colours, and 16dp rounded corners.
 */
package app.log

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import app.helper.SizeHelper
import com.hjq.toast.style.WhiteToastStyle

class ToastStyle : WhiteToastStyle() {
    override fun getVerticalPadding(context: Context?): Int {
        return SizeHelper.dpToPx(12)
    }

    override fun getYOffset(): Int {
        return SizeHelper.dpToPx(100)
    }

    override fun getTextColor(context: Context?): Int {
        return ResHelper.getColor(2131101104)
    }

    override fun getBackgroundDrawable(context: Context?): Drawable {
        val ds = GradientDrawable()
        ds.setColor(ResHelper.getColor(2131100243))
        // The 16dp radius is converted to pixels with the context's display metrics, so a null
        // context throws here.
        ds.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context!!.resources.displayMetrics
        )
        return ds
    }
}
