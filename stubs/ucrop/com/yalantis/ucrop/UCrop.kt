// Stand-in for uCrop (not served): UCropActivity crops the picture to the asked aspect ratio, centred, with no gestures; results use PictureSelector's Crop keys.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop

class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    private var options = Options()

    fun withOptions(options: Options): UCrop {
        this.options = options
        return this
    }

    /** The stand-in decodes pictures itself; the engine is kept only for the caller's sake. */
    fun setImageEngine(engine: UCropImageEngine?): UCrop {
        imageEngine = engine
        return this
    }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java)
        .putExtra(UCropActivity.EXTRA_INPUT_URI, source)
        .putExtra(UCropActivity.EXTRA_DESTINATION_URI, destination)
        .putExtra(UCropActivity.EXTRA_ASPECT_X, options.aspectX)
        .putExtra(UCropActivity.EXTRA_ASPECT_Y, options.aspectY)

    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(getIntent(activity), requestCode)
    }

    /** Crop settings; only the aspect ratio changes what the stand-in does, the rest style a screen it has not. */
    class Options {
        internal var aspectX = 0f
        internal var aspectY = 0f

        fun withAspectRatio(x: Float, y: Float) {
            aspectX = x
            aspectY = y
        }

        fun setHideBottomControls(hide: Boolean) {}
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
        fun setShowCropFrame(show: Boolean) {}
        fun setShowCropGrid(show: Boolean) {}
        fun setCircleDimmedLayer(circle: Boolean) {}
        fun setCropOutputPathDir(dir: String?) {}
        fun isCropDragSmoothToCenter(smooth: Boolean) {}
        fun setSkipCropMimeType(vararg mimeTypes: String?) {}
        fun isForbidCropGifWebp(forbid: Boolean) {}
        fun isForbidSkipMultipleCrop(forbid: Boolean) {}
        fun setMaxScaleMultiplier(multiplier: Float) {}
        fun isDarkStatusBarBlack(black: Boolean) {}
        fun setStatusBarColor(color: Int) {}
        fun setToolbarColor(color: Int) {}
        fun setToolbarWidgetColor(color: Int) {}
    }

    companion object {
        private var imageEngine: UCropImageEngine? = null

        /** Only the first picture of [dataSource] is cropped. */
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String?>? = null): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = Crop.getOutput(intent)
    }
}
