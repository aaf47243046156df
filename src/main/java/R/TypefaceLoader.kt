/*
 * Reads a font from a styled attribute array as a Typeface, using TypedArray.getFont, which needs
 * API 26.
 */
package R

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(Build.VERSION_CODES.O)
object TypefaceLoader {

    /**
     * 加载资源字体
     * @param typedArray 字体资源
     * @param index 选择的字体
     */
    @JvmStatic
    fun loadFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface {
        // Throws NullPointerException when the attribute has no font value.
        return typedArray.getFont(index)!!
    }
}
