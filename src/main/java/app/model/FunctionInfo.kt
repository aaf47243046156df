package app.model

import com.google.gson.annotations.SerializedName

/**
 * 功能信息数据模型。
 */
data class FunctionInfo(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("cat")
    val cat: String?,
    @field:SerializedName("pic")
    val pic: String?,
    @field:SerializedName("tag")
    val tag: String?
)
