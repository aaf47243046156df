/*
 * Holds one emoji's bitmap with English and Chinese descriptions mapped by Gson, choosing which
 * description to show from the app language flag; a marker value in the English description
 * identifies the delete key.
 */
package app.model2

import android.graphics.Bitmap
import app.log.AppLangHelper
import com.google.gson.annotations.SerializedName

/**
 * 表情信息实体类
 * @property bitmap 表情位图
 * @property enDesc 英文描述
 * @property zhDesc 中文描述
 */
data class EmojiInfo(
    @SerializedName("emoji_bitmap") val bitmap: Bitmap,
    @SerializedName("emoji_en_desc") val enDesc: String,
    @SerializedName("emoji_zh_desc") val zhDesc: String
) {

    /**
     * 根据当前语言获取描述
     */
    fun getLocalizedDesc(): String {
        // The flag is read on every call, so the text follows the current language.
        return if (AppLangHelper.isChineseLang) zhDesc else enDesc
    }

    /**
     * 判断是否为删除表情
     */
    fun isDeleteKey(): Boolean = isDeleteEmoji()
    /**
     * Returns the localized description text, not an emoji character.
     */
    fun getEmoji(): String = getLocalizedDesc()

    fun isDeleteEmoji(): Boolean {
        // Only the English description is compared, so the Chinese text never affects delete
        // detection.
        return enDesc == "delete_emoji"
    }
}
