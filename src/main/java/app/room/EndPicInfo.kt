/*
 * Gson-mapped end picture with a multi-language picture URL and a size in dp; each getter turns
 * one dimension into pixels after raising negative values to zero.
 */
package app.room

import app.helper.SizeHelper
import app.model2.MultiLangStrInfo
import app.ulong.range.MathUtils
import com.google.gson.annotations.SerializedName

/**
 * 结尾图信息
 */
data class EndPicInfo(
    @SerializedName("pic_url")
    val picUrl: MultiLangStrInfo? = null,
    @SerializedName("width")
    val widthDp: Int = 0,
    @SerializedName("height")
    val heightDp: Int = 0
) {
    /**
         * 获取指定宽度（px）
         */
    fun getWidthPx(): Int {
        // The dp value is clamped at 0 first, so a width of -5 is converted as 0 dp.
        return SizeHelper.dpToPx(MathUtils.coerceAtLeast(widthDp, 0))
    }

    /**
         * 获取指定高度（px）
         */
    fun getHeightPx(): Int {
        return SizeHelper.dpToPx(MathUtils.coerceAtLeast(heightDp, 0))
    }
}
