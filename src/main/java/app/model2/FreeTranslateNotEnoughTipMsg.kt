package app.model2

import o8.c_2

/**
 * 免费翻译不足提示消息实体类
 * @property content 内容
 */
data class FreeTranslateNotEnoughTipMsg(
    @c_2("msg")
    val content: String?
)
