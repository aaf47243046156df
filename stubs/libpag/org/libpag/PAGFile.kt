// Stand-in for libpag (a native renderer): a PAG file that holds its path and replaced images; it has no frames to draw.
package org.libpag

import android.content.res.AssetManager
import java.io.File

class PAGFile private constructor(val path: String) {
    private val images = HashMap<Int, PAGImage?>()

    fun numImages(): Int = images.size

    fun replaceImage(editableIndex: Int, image: PAGImage?) {
        images[editableIndex] = image
    }

    fun duration(): Long = 0L

    companion object {
        @JvmStatic
        fun Load(path: String?): PAGFile? = path?.takeIf { File(it).exists() }?.let { PAGFile(it) }

        @JvmStatic
        fun Load(manager: AssetManager, path: String): PAGFile? =
            runCatching { manager.open(path).close(); PAGFile("assets://$path") }.getOrNull()
    }
}
