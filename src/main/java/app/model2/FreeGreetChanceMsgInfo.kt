package app.model2

import o8.c_2

/**
 * 免费打招呼次数信息实体类
 * @property basicRemaining 基础剩余次数
 */
data class FreeGreetChanceMsgInfo(
    @c_2("basic_remaining")
    val basicRemaining: Int? = null
)
