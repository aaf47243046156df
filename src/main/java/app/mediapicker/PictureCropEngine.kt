/*
 * Starts the picture selector's crop step with uCrop. onStartCrop takes the source and destination
 * URIs, builds settings from buildOptions, attaches CropImageLoader as uCrop's image loader, and
 * launches the crop screen for the given fragment and request code. buildOptions locks the crop
 * frame to an aspect ratio chosen by squareCrop. It colors the toolbar and status bar from
 * pictureSelectorStyle, falling back to default_pic_bg. CropImageLoader uses Glide to load small
 * thumbnails into views and size-bounded bitmaps returned through uCrop's callback.
 */
package app.mediapicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.helper.PathHelper
import app.log.LogHelper
import app.log.getColor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.StyleUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

class PictureCropEngine(
    val squareCrop: Boolean,
    val pictureSelectorStyle: PictureSelectorStyle
) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment?,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String?>?,
        requestCode: Int
    ) {
        LogHelper.instance.logInfo("PicCropEngine", "srcUri is null ${srcUri == null} destinationUri is null ${destinationUri==null}")
        // If either URI is null, no crop screen opens; the log line above records which one was
        // missing.
        if (srcUri == null || destinationUri == null) {
            return
        }
        val options: UCrop.Options = buildOptions()
        // dataSource is handed to uCrop unchanged along with the two URIs.
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        uCrop.setImageEngine(CropImageLoader())
        // A non-null fragment is required here. Its activity hosts the crop screen, and the
        // fragment is passed with requestCode so the result can be routed back to it.
        uCrop.start(fragment!!.requireActivity(), fragment, requestCode)
    }

    fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        /* 配置裁剪参数 */
        options.setHideBottomControls(true)
        // With freestyle off, the user cannot resize the frame away from the ratio set below.
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.setCircleDimmedLayer(false)
        // squareCrop true gives a 1:1 frame. False gives 375:236, a frame about 1.59 times as wide
        // as it is tall.
        options.withAspectRatio(if (squareCrop) 1f else 375f, if (squareCrop) 1f else 236f)
        options.setCropOutputPathDir(PathHelper.cropDir())
        options.isCropDragSmoothToCenter(false)
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        options.isForbidCropGifWebp(true)
        options.isForbidSkipMultipleCrop(true)
        options.setMaxScaleMultiplier(100f)

        // A status bar color of 0 counts as no custom style. The else branch then paints the
        // status bar, toolbar and toolbar widgets all in default_pic_bg.
        if (pictureSelectorStyle.selectMainStyle.statusBarColor != 0) {
            val mainStyle = pictureSelectorStyle.selectMainStyle
            val isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack
            val statusBarColor = mainStyle.statusBarColor
            options.isDarkStatusBarBlack(isDarkStatusBarBlack)
            // The status bar color also colors the toolbar, so the two match. An invalid color
            // falls back to default_pic_bg for both.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(getColor(R.color.default_pic_bg))
                options.setToolbarColor(getColor(R.color.default_pic_bg))
            }
            val titleBarStyle = pictureSelectorStyle.titleBarStyle
            // The toolbar widget color follows the style's title text color. An invalid color
            // falls back to default_pic_bg.
            if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
            } else {
                options.setToolbarWidgetColor(getColor(R.color.default_pic_bg))
            }
        } else {
            options.setStatusBarColor(getColor(R.color.default_pic_bg))
            options.setToolbarColor(getColor(R.color.default_pic_bg))
            options.setToolbarWidgetColor(getColor(R.color.default_pic_bg))
        }
        return options
    }

    /**
     * uCrop calls the first overload to show images in views and the second to get a bitmap it can
     * crop.
     */
    class CropImageLoader : UCropImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            // Nothing is loaded when ActivityCompatHelper rejects the context.
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return
            }
            // Thumbnails are capped at 180x180 pixels, whatever the view's size.
            Glide.with(context).load(url).override(180, 180).into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: Uri,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>
        ) {
            // The bitmap is decoded within the maxWidth by maxHeight bounds supplied by uCrop and
            // delivered through call.
            Glide.with(context).asBitmap().load(url)
                .override(maxWidth, maxHeight)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        call.onCall(bitmap)
                    }

                    // When Glide clears the target, the callback receives null, so uCrop's
                    // listener must accept a null bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        call.onCall(null)
                    }
                })
        }
    }


}
