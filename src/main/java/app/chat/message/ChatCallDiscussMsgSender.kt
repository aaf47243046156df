package app.chat.message

import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.entity.CountryInfo
import com.google.gson.annotations.SerializedName

/**
 *  消息发送人
 * */
data class ChatCallDiscussMsgSender(
    // 用户昵称
    @SerializedName("nickname")
    val nickName: String,
    // 用户头像
    @SerializedName("head_url")
    val avatar: String,
    // 用户身份
    @SerializedName("identity")
    val identity: String,
    // 贵族等级
    @SerializedName("noble_level")
    val nobleLevel: Int,
    // 头像框
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox?,
    // 所在国家
    @SerializedName("in_country")
    val inCountry: CountryInfo?,
    // 是否是vip
    @SerializedName("vip")
    val vip: Boolean
)
