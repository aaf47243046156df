/*
 * Room table row caching a chat user's profile, keyed by identity. VIP state is derived by
 * comparing vipExpire, held in seconds, with the current clock, and special accounts are never
 * treated as VIP. applyBubbleDress converts a bubble dress into the stored bubble record.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.BubbleDressInfo
import app.model3.BubbleDbInfo
import com.solvotec.commonbase.dao.resp.AvatarBox

@Entity(tableName = "ConvUserInfo")
data class ConvUser(
    @PrimaryKey
    val identity: String,
    var nickname: String,
    val headUrl: String,
    val nationFlag: String?,
    var vipExpire: Long?,
    var updateTime: Long = System.currentTimeMillis(),
    var nobleLevel: Int = 0, // 贵族等级
    var alias: String? = null,      //备注名称
    val status: Int? = 1,           //用户状态 status  -2=管理员删除 -1禁止登录 0=未激活 1=正常
    var bubbleInfo: BubbleDbInfo? = null,
    val avatarBox: AvatarBox? = null,
    val accountType: Int = 0,  //账号类型 0正常账号 1营销机
    val isCountry999: Int = 0, // 1 when the user's country id is 999
    @Deprecated("unused")
    var isFollow: Boolean = false, //是否已经关注该用户
    @Deprecated("unused")
    val isFans: Boolean = false, //是否关注该用户
    @Deprecated("unused")
    var isOnline: Boolean = false  //是否在线
) {
    fun getNationFlagOrEmpty() = nationFlag ?: ""

    /**
     * Account type 1 counts as special, and so does either of two fixed identities.
     */
    fun isSpecialAccount() = accountType == 1 || identity == "8888" || identity == "6666"

    // vipExpire 以秒为单位，转换为毫秒
    fun getVipExpireTime(): Long {
        // A null expiry counts as 0, so that user is never VIP; for example, 1000 seconds becomes
        // 1000000 milliseconds.
        return (vipExpire ?: 0) * 1000
    }

    fun isVip() = if (isSpecialAccount()) {
        false
    } else {
        getVipExpireTime() > System.currentTimeMillis()
    }

    val isStatusMinusOne: Boolean
        get() = status == -1

    val isStatusMinusTwo: Boolean
        get() = status == -2

    fun applyBubbleDress(bubbleDressInfo: BubbleDressInfo?) {
        // A null dress sets bubbleInfo to null instead of keeping the previous bubble.
        bubbleInfo = bubbleDressInfo?.let {
            BubbleDbInfo(
                it.dressId,
                it.resource,
                it.getPropertyValue("font_color"),
                it.getPropertyValue("left_pic_android"),
                it.getPropertyValue("font_mention_color")
            )
        }
    }
}
