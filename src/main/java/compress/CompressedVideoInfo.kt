package compress

import android.graphics.Bitmap
import o8.c_2

/**
 * Describes a compressed video; each field is tagged with its snake_case key name.
 */
data class CompressedVideoInfo(
    @field:c_2("width")
    val width: Int,
    @field:c_2("height")
    val height: Int,
    @field:c_2("duration")
    val duration: Long,
    @field:c_2("cover_bitmap")
    val coverBitmap: Bitmap
) {
    /** The cover under the name the publish flow reads. */
    val coverBitmapValue: Bitmap? get() = coverBitmap
}
