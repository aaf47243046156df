/*
 * Builds a NinePatchDrawable from a plain bitmap by writing the nine-patch chunk bytes in code.
 * Each add method appends a pair of stretch boundaries to xRegions or yRegions, either as given or
 * derived from fractions of the bitmap size, and returns this for chaining. buildChunk turns the
 * boundaries into bytes and fills in the full width or height for any axis left empty. toNinePatch
 * and toNinePatchDrawable then wrap the bitmap with that chunk.
 */
package app.ui.text

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchBuilder(resources: Resources?, bitmap: Bitmap) {
    var resources: Resources? = null
    var bitmap: Bitmap? = null
    /**
     * These are taken from the constructor bitmap. Assigning a new bitmap later does not change
     * width or height, so the percent-based methods keep using the original size.
     */
    var width: Int
    var height: Int
    /**
     * Boundaries are kept in insertion order, two per add call, and are neither sorted nor checked
     * against the bitmap size.
     */
    private val xRegions = ArrayList<Int>()
    private val yRegions = ArrayList<Int>()

    init {
        this.resources = resources
        this.bitmap = bitmap
        this.width = bitmap.width
        this.height = bitmap.height
    }


    /**
     * For example, width 100 and widthPercent 0.5 give w 50 and boundaries 25 and 75. toInt drops
     * any fractional pixel.
     */
    fun addCenteredXPercent(widthPercent: Float): NinePatchBuilder {
        val w = (widthPercent * width).toInt() // 中间想要不缩放的像素
        val x1 = (width - w) / 2
        val x2 = x1 + w
        xRegions.add(x1)
        xRegions.add(x2)
        return this
    }


    /**
     * Odd leftover space rounds down: width 101 with w 50 gives 25 and 75.
     */
    fun addCenteredX(w: Int): NinePatchBuilder {
        val x1 = (width - w) / 2
        val x2 = x1 + w
        xRegions.add(x1)
        xRegions.add(x2)
        return this
    }


    /**
     * For example, width 200 with 0.1 and 0.25 gives 20 and 70; the end is offset from the
     * truncated start.
     */
    fun addXRangePercent(xPercent: Float, widthPercent: Float): NinePatchBuilder {
        val x1 = (xPercent * width).toInt()
        val x2 = x1 + (widthPercent * width).toInt()
        xRegions.add(x1)
        xRegions.add(x2)
        return this
    }


    fun addXRange(x: Int, w: Int): NinePatchBuilder {
        xRegions.add(x)
        xRegions.add(x + w)
        return this
    }


    fun addXEdgesPercent(x1Percent: Float, x2Percent: Float): NinePatchBuilder {
        xRegions.add((x1Percent * width).toInt())
        xRegions.add((x2Percent * width).toInt())
        return this
    }


    fun addXEdges(x1: Int, x2: Int): NinePatchBuilder {
        xRegions.add(x1)
        xRegions.add(x2)
        return this
    }


    fun addCenteredYPercent(heightPercent: Float): NinePatchBuilder {
        val h = (heightPercent * height).toInt()
        val y1 = (height - h) / 2
        val y2 = y1 + h
        yRegions.add(y1)
        yRegions.add(y2)
        return this
    }


    fun addCenteredY(h: Int): NinePatchBuilder {
        val y1 = (height - h) / 2
        val y2 = y1 + h
        yRegions.add(y1)
        yRegions.add(y2)
        return this
    }


    fun addYRangePercent(yPercent: Float, heightPercent: Float): NinePatchBuilder {
        val y1 = (yPercent * height).toInt()
        val y2 = y1 + (heightPercent * height).toInt()
        yRegions.add(y1)
        yRegions.add(y2)
        return this
    }


    fun addYRange(y: Int, h: Int): NinePatchBuilder {
        yRegions.add(y)
        yRegions.add(y + h)
        return this
    }


    fun addYEdgesPercent(y1Percent: Float, y2Percent: Float): NinePatchBuilder {
        yRegions.add((y1Percent * height).toInt())
        yRegions.add((y2Percent * height).toInt())
        return this
    }


    fun addYEdges(y1: Int, y2: Int): NinePatchBuilder {
        yRegions.add(y1)
        yRegions.add(y2)
        return this
    }


    fun toNinePatchDrawable(): NinePatchDrawable? {
        val ninePatch = toNinePatch()
        if (ninePatch != null) {
            // resources may be null and is passed straight through.
            return NinePatchDrawable(resources, ninePatch)
        }
        return null
    }

    fun buildChunk(): ByteArray {
        //如果没有设置 那么默认用整个图片
        if (xRegions.size == 0) {
            // Defaults are added to the list itself, so they remain for later buildChunk calls,
            // and any later add calls append after them.
            xRegions.add(0)
            xRegions.add(width)
        }
        if (yRegions.size == 0) {
            yRegions.add(0)
            yRegions.add(height)
        }
        // chunk 结构：4 个 byte 头，7 个 int，x 分割点，y 分割点，9 个颜色
        val buffer = ByteBuffer.allocate(4 * (xRegions.size + 8 + yRegions.size + 9)).order(ByteOrder.nativeOrder())
        // The buffer is sized in 4-byte units: one for these four header bytes, seven fields, one
        // per boundary and nine colors. With two boundaries per axis that is 4*(2+8+2+9) = 84
        // bytes.
        buffer.put(0x01.toByte())
        buffer.put(xRegions.size.toByte()) //x 分割点数量
        buffer.put(yRegions.size.toByte()) //y 分割点数量
        buffer.put(9.toByte()) // 颜色数量



        //7 个 int 字段（含 padding），均为 0
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)

//put定位点，x轴的
        for (value in xRegions) {
            buffer.putInt(value)
        }
        //put定位点，y轴的
        for (value in yRegions) {
            buffer.putInt(value)
        }
        //put对应区域的颜色
        for (i in 0..8) {
            // All nine color entries get the same value, however many regions the boundaries
            // define.
            buffer.putInt(0x00000001)
        }
        // allocate sizes the backing array exactly, so array() returns just the chunk.
        return buffer.array()
    }

    private fun toNinePatch(): NinePatch? {
        val chunk = buildChunk()
        // The result is null only if bitmap was set to null after construction.
        return bitmap?.let { NinePatch(it, chunk, null) }
    }
}
