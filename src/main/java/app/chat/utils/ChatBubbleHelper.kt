/*
 * Sets a view's background to a chat bubble in two steps: a bundled drawable is applied at once,
 * and when a remote image address is given it is loaded as a bitmap and turned into a mirrored
 * nine-patch background. The loader target holds the view only weakly, so if the view is gone when
 * the bitmap arrives it is left alone and the default bubble stays.
 */
package app.chat.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.transition.Transition
import com.solvotec.commonbase.constant.screenDensityDpi
import com.solvotec.commonbase.utils.ninepatch.NinePatchUtils
import app.common.flow.StringUtils
import app.helper.PicLoaderHelper
import app.log.LogHelper.logError
import app.log.LogHelper.logInfo
import app.log.LogHelper.logWarn
import app.log.getDrawable
import java.lang.ref.WeakReference

object ChatBubbleHelper {
    const val TAG: String = "ChatBubbleHelper"

    /**
     * Receives the loaded bitmap. Any failure while building the nine-patch is logged, and the
     * view keeps whatever background it already had.
     */
    class BubbleImageTarget(private val reference: WeakReference<View>) : PicLoaderHelper.BitmapTarget() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            try {
                if (resource.isRecycled) {
                    logWarn(TAG, "onResourceReady: resource is recycled")
                    return
                }
                val view = reference.get()
                if (view != null) {
                    val nineBitap = NinePatchUtils.createNinePatch(view.context, resource, null)
                    // Scales the density by screenDensityDpi/480. For example, 480 stays 480,
                    // while 320 gives 102400/480 = 213 after integer division.
                    val targetDensity = (screenDensityDpi * screenDensityDpi) / 480
                    nineBitap.setTargetDensity(targetDensity)
                    nineBitap.isAutoMirrored = true
                    view.background = nineBitap
                }
            } catch (e: Exception) {
                logError(TAG, "load nine patch url error:" + e.message)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            logInfo(TAG, "onLoadCleared: ")
        }

    }


    /**
     * 默认气泡  UI资源默认气泡
     */
    fun applyDefaultBubble(containerView: View?, @DrawableRes defaultBubble: Int) {
        if (containerView == null) {
            logWarn(TAG, "applyDefault: containerView has been recycled")
            return
        }
        val bubbleDraw = getDrawable(containerView.context, defaultBubble)?.apply {
            isAutoMirrored = true
        }
        // If the drawable cannot be obtained, the resource id is handed to the view directly.
        if (bubbleDraw == null) {
            containerView.setBackgroundResource(defaultBubble)
        } else {
            containerView.background = bubbleDraw
        }
    }


    /**
     * 根据IM消息来更新气泡样式
     */
    fun applyNetworkBubble(containerView: View, netBubble: String?, @DrawableRes defaultBubble: Int) {
        //气泡+样式输出(默认)
        applyDefaultBubble(containerView, defaultBubble)
        if (StringUtils.isNotEmpty(netBubble)) {
            // Only the target holds the view, and it holds it only weakly.
            val reference = WeakReference(containerView)
            PicLoaderHelper.loadBitmap(containerView.context, netBubble, BubbleImageTarget(reference))
        }
    }


}
