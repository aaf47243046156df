package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 免费翻译不足提示消息实体类
 * @property content 内容
 */
data class FreeTranslateNotEnoughTipMsg(
    @SerializedName("msg")
    val content: String?
)
