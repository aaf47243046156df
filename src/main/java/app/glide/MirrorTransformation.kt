/*
 * A Glide bitmap transformation that mirrors an image left to right at its original size. Every
 * instance is treated as equal and writes the same disk cache key.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class MirrorTransformation : BitmapTransformation() {

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(ID_BYTES)
  }

  override fun transform(
    pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
  ): Bitmap {
    val width = toTransform.width
    val height = toTransform.height
    // outWidth and outHeight are ignored, so the pooled bitmap matches the source size; a missing
    // config falls back to ARGB_8888.
    val bitmap = pool[width, height, toTransform.config ?: Bitmap.Config.ARGB_8888]
    bitmap.setHasAlpha(toTransform.hasAlpha())

    val matrix = Matrix()
    // Scaling x by -1 around width/2 maps x to width - x, so the flipped image keeps its bounds;
    // in a 100-wide image, x=10 lands at 90.
    matrix.setScale(-1.0f, 1.0f, width / 2f, height / 2f)
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
    canvas.setBitmap(null)
    return bitmap
  }

  override fun equals(other: Any?) = other is MirrorTransformation

  override fun hashCode() = -823241459

  companion object {
    private const val ID = "com.solvotec.commonbase.glide.MirrorTransformation"
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)
  }
}
