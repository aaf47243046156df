/*
 * A text view showing a badge: it sets the text and an optional colour, then loads an image and
 * makes it a stretchable nine-patch background. The image is requested at 100 by 48 scaled by
 * screen density over 640. The background is set in the load callback, after setBadge has
 * returned.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import com.bumptech.glide.request.transition.Transition
import com.solvotec.commonbase.constant.screenDensityDpi
import app.helper.PicLoaderHelper
import app.helper.PicLoaderHelper.BitmapTarget
import app.ui.text.NinePatchBuilder
import java.lang.ref.SoftReference

class FamilyBadgeView : CommonTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setBadge(pic: String?, content: String?, textColor: String?) {
        if (!textColor.isNullOrEmpty()) {
            // Color.parseColor throws IllegalArgumentException if the string is not a colour it
            // can read, such as "#RRGGBB".
            setTextColor(Color.parseColor(textColor))
        }
        text = content
        if (!pic.isNullOrEmpty()) {
            // For example, at 480 dpi the size asked for is 100*480/640 = 75 by 48*480/640 = 36.
            PicLoaderHelper.loadBitmapSized(
                context,
                pic!!,
                screenDensityDpi * 100 / 640,
                screenDensityDpi * 48 / 640,
                SoftReference<BitmapTarget>(object : BitmapTarget() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val ninePatchDrawable: NinePatchDrawable? = NinePatchBuilder(
                            context.resources, resource
                        )
                            .addXRange(6, resource.width - 20)
                            .toNinePatchDrawable()
                        // Using the bitmap's own density keeps the drawable from being rescaled a
                        // second time. Auto-mirroring flips it in right-to-left layouts.
                        if (ninePatchDrawable != null) ninePatchDrawable.setTargetDensity(resource.density)
                        if (ninePatchDrawable != null) ninePatchDrawable.isAutoMirrored = true
                        // If the builder returns null, this clears any background the view already
                        // had.
                        background = ninePatchDrawable
                    }
                })
            )
        }
    }
}
