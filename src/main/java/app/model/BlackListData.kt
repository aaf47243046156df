package app.model

import com.google.gson.annotations.SerializedName

/**
 * 黑名单数据响应
 * @property list 黑名单列表
 */
data class BlackListData(
    @SerializedName("list")
    val list: List<String>
)
