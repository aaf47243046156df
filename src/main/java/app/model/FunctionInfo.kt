package app.model

import o8.c_2

/**
 * 功能信息数据模型。
 */
data class FunctionInfo(
    @field:c_2("id")
    val id: Int?,
    @field:c_2("cat")
    val cat: String?,
    @field:c_2("pic")
    val pic: String?,
    @field:c_2("tag")
    val tag: String?
)
