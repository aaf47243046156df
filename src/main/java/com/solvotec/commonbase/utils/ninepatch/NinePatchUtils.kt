package com.solvotec.commonbase.utils.ninepatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import app.ui.text.NinePatchBuilder

/**
 * Makes a NinePatchDrawable from a downloaded .9.png. A compiled image already carries its chunk;
 * a raw one marks its stretch areas with black pixels in its 1 px border, which is read and then
 * cut off.
 */
object NinePatchUtils {

    fun createNinePatch(context: Context, bitmap: Bitmap, srcName: String?): NinePatchDrawable {
        val chunk = bitmap.ninePatchChunk
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return NinePatchDrawable(context.resources, bitmap, chunk, Rect(), srcName)
        }
        if (bitmap.width < 3 || bitmap.height < 3) {
            return NinePatchDrawable(context.resources, bitmap, NinePatchBuilder(context.resources, bitmap).buildChunk(), Rect(), srcName)
        }
        val content = Bitmap.createBitmap(bitmap, 1, 1, bitmap.width - 2, bitmap.height - 2)
        val builder = NinePatchBuilder(context.resources, content)
        markedRanges(bitmap.width - 2) { bitmap.getPixel(it + 1, 0) }.forEach { (start, length) ->
            builder.addXRange(start, length)
        }
        markedRanges(bitmap.height - 2) { bitmap.getPixel(0, it + 1) }.forEach { (start, length) ->
            builder.addYRange(start, length)
        }
        return NinePatchDrawable(context.resources, content, builder.buildChunk(), Rect(), srcName)
    }

    /** The runs of black border pixels, as (start, length) in content coordinates. */
    private fun markedRanges(size: Int, pixelAt: (Int) -> Int): List<Pair<Int, Int>> {
        val ranges = ArrayList<Pair<Int, Int>>()
        var start = -1
        for (i in 0..size) {
            val marked = i < size && pixelAt(i) == Color.BLACK
            if (marked && start < 0) start = i
            if (!marked && start >= 0) {
                ranges.add(start to i - start)
                start = -1
            }
        }
        return ranges
    }
}
