/*
 * Sender of a CallTextMsgInfo, field for field the same as CallMsgTextItemMemberInfo; only
 * identity is declared non-null.
 */
package app.call2

import com.google.gson.annotations.SerializedName

data class CallTextMsgMemberInfo(
    @field:SerializedName("identity")
    val identity: String,

    @field:SerializedName("nick_name")
    val nickname: String?,

    @field:SerializedName("head_url")
    val avatar: String?,

    @field:SerializedName("nation_flag")
    val nationFlag: String?
)
