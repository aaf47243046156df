// Stand-in for uCrop's crop screen: crops the input picture to the aspect ratio, centred, writes it as JPEG and returns at once.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.CustomIntentKey

class UCropActivity : Activity() {

    /**
     * Shows no screen and reads no gestures, unlike uCrop's activity, where the user moves and
     * scales the crop frame; here the largest centred frame of the asked ratio is cut at once and
     * the activity finishes within onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>(EXTRA_INPUT_URI)
        val output = intent.getParcelableExtra<Uri>(EXTRA_DESTINATION_URI)
        try {
            if (input == null || output == null) throw IllegalArgumentException("input or output uri missing")
            // Decoded at a power-of-two scale so that its longer side stays within MAX_SIDE px.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            contentResolver.openInputStream(input).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val decode = BitmapFactory.Options().apply { inSampleSize = sample }
            val source = contentResolver.openInputStream(input).use { BitmapFactory.decodeStream(it, null, decode) }
                ?: throw IllegalStateException("cannot decode $input")
            val ratioX = intent.getFloatExtra(EXTRA_ASPECT_X, 0f)
            val ratioY = intent.getFloatExtra(EXTRA_ASPECT_Y, 0f)
            var width = source.width
            var height = source.height
            if (ratioX > 0f && ratioY > 0f) {
                // The largest centred frame of ratioX:ratioY that fits the picture.
                if (width * ratioY > height * ratioX) width = (height * ratioX / ratioY).toInt() else height = (width * ratioY / ratioX).toInt()
            }
            val offsetX = (source.width - width) / 2
            val offsetY = (source.height - height) / 2
            val cropped = Bitmap.createBitmap(source, offsetX, offsetY, width.coerceAtLeast(1), height.coerceAtLeast(1))
            contentResolver.openOutputStream(output).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it!!) }
            setResult(RESULT_OK, Intent()
                .putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, output)
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, width.toFloat() / height.coerceAtLeast(1))
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, offsetY))
        } catch (e: Exception) {
            setResult(Crop.RESULT_CROP_ERROR, Intent().putExtra(Crop.EXTRA_ERROR, e))
        }
        finish()
    }

    companion object {
        internal const val EXTRA_INPUT_URI = "ucrop.InputUri"
        internal const val EXTRA_DESTINATION_URI = "ucrop.DestinationUri"
        internal const val EXTRA_ASPECT_X = "ucrop.AspectRatioX"
        internal const val EXTRA_ASPECT_Y = "ucrop.AspectRatioY"
        private const val MAX_SIDE = 2048
    }
}
