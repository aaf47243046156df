package compress

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * Describes a compressed video; each field is tagged with its snake_case key name.
 */
data class CompressedVideoInfo(
    @field:SerializedName("width")
    val width: Int,
    @field:SerializedName("height")
    val height: Int,
    @field:SerializedName("duration")
    val duration: Long,
    @field:SerializedName("cover_bitmap")
    val coverBitmap: Bitmap
) {
    /** The cover under the name the publish flow reads. */
    val coverBitmapValue: Bitmap? get() = coverBitmap
}
