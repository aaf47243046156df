package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 免费打招呼次数信息实体类
 * @property basicRemaining 基础剩余次数
 */
data class FreeGreetChanceMsgInfo(
    @SerializedName("basic_remaining")
    val basicRemaining: Int? = null
)
