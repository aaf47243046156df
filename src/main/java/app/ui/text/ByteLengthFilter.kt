/*
 * Limits text input by its GBK byte count. filter measures the text that stays after the
 * replacement and then either accepts the incoming text, drops it or shortens it with
 * truncateToBytes. Each count is built from charByteLength, one char at a time.
 */
package app.ui.text

import android.text.InputFilter
import android.text.Spanned
import java.nio.charset.Charset

/**防止内容超过指定字节数的 [InputFilter]。
 *
 * 按 GBK 编码计算字节数：中文/emoji = 2 字节，ASCII/数字/下划线/空格 = 1 字节。
 */
class ByteLengthFilter(val maxLength: Int = 30) : InputFilter {

    private val charset: Charset = Charset.forName("GBK")
    /**
     * 返回不超过 [maxLength] 字节的最长前缀。
     */
    fun truncateToBytes(s:String, maxLength:Int) : String{
        var count = 0
        var str = ""
        for (c in s.toCharArray()){
            // This stops at the first char that would go over the limit, so a 2-byte char is never
            // split. For example, a limit of 2 on "a中b" gives "a", because adding 中 would make 3.
            if (count +charByteLength(c) >maxLength){
                break
            }
            count += charByteLength(c)
            str += c
        }
        return str
    }

    fun charByteLength(c: Char): Int {
        return c.toString().toByteArray(charset).size
    }

    fun byteLength(s: String): Int {
        if (s.isEmpty()) return 0
        var count = 0
        for (c in s.toCharArray()){
            count += charByteLength(c)
        }
        return count
    }

    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence {
        if (source.isNullOrEmpty()) return ""

        // This counts the bytes left once the replaced range dstart..dend is removed. For example,
        // with a limit of 30, 28 bytes left and source "ab中" (4 bytes), the result is "ab".
        val currentLen = byteLength(dest.toString().removeRange(dstart, dend))
        if (currentLen >= maxLength) return ""

        val newTextLen = byteLength(source.toString())

        // Returning source itself keeps its spans, while the truncated path returns a plain
        // String.
        if (currentLen + newTextLen <= maxLength) return source
        return truncateToBytes(source.toString(), maxLength - currentLen)
    }

}
