// Stand-in for libpag: an image put into a PAG file's placeholder.
package org.libpag

import android.graphics.Bitmap

class PAGImage private constructor(val bitmap: Bitmap?) {
    companion object {
        @JvmStatic
        fun FromBitmap(bitmap: Bitmap?): PAGImage = PAGImage(bitmap)
    }
}
