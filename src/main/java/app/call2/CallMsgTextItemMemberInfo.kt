/*
 * Gson maps the sender of an in-call text item, reading nick_name and head_url into nickname and
 * avatar, either of which may be null.
 */
package app.call2

import com.google.gson.annotations.SerializedName

data class CallMsgTextItemMemberInfo(
    @field:SerializedName("identity")
    val identity: String,

    @field:SerializedName("nick_name")
    val nickname: String?,

    @field:SerializedName("head_url")
    val avatar: String?,

    @field:SerializedName("nation_flag")
    val nationFlag: String?
)
