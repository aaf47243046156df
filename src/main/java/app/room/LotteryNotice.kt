package app.room

import app.log.AppLangHelper
import app.room.broadcast.PrioritizedItem
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * 抽奖中奖信息
 *
 * @param roomId 房间ID
 * @param identity 用户ID
 * @param nickname 用户昵称
 * @param avatar 用户头像URL
 * @param nationFlag 国家旗帜
 * @param nobleLevel 贵族等级
 * @param propPic 奖品图片URL
 * @param propZhName 奖品中文名称
 * @param propEnName 奖品英文名称
 * @param propNameLang 奖品名称多语言
 * @param propCount 奖品数量
 * @param tagType 标签类型
 * @param alisa 本地别名
 * @param avatarBox 头像框
 * @param lotteryType 抽奖类型
 * @param price 价格
 */
data class LotteryNotice(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("identity") val identity: String,
    @SerializedName("nickname") var nickname: String,
    @SerializedName("head_url") var avatar: String,
    @SerializedName("nation_flag") val nationFlag: String,
    @SerializedName("noble_ranking") val nobleLevel: Int,
    @SerializedName("prop_pic") val propPic: String,
    @SerializedName("prop_name_zh") val propZhName: String,
    @SerializedName("prop_name_en") val propEnName: String,
    @SerializedName("prop_name_language") val propNameLang: Map<String, String>?,
    @SerializedName("prop_count") val propCount: Int,
    @SerializedName("tag_type") val tagType: Int,
    @SerializedName("local_alias") var alisa: String?,
    @SerializedName("avatar_box") var avatarBox: AvatarBox?,
    @SerializedName("lottery_type") var lotteryType: Int,
    /**
     * 价格
     */
    @SerializedName("price") var price: Int? = null,
    @SerializedName("local_blocked_avatar")
    var blockedAvatar: Int? = null,
    /**
     * 展示时间 (秒)
     */
    @SerializedName("exposure_seconds")
    val exposureSeconds: Int = 0
):PrioritizedItem(type = 2) {
    /**
     * Looks up the name for the current app language, then English, then an empty string;
     * propZhName and propEnName are not consulted.
     */
    val propName: String
        get() = propNameLang?.get(AppLangHelper.getCurrentLang()) ?:propNameLang?.get("en") ?: ""
    /**
     * A local drawable id in blockedAvatar takes precedence over the URL, so callers receive
     * either an Int resource or the String avatar.
     */
    val localBlockedAvatarOrUrl: Any? get()=blockedAvatar ?: avatar
    /**
     * An empty alias falls back to nickname, not only a null one.
     */
    val displayName:String
        get()=if(alisa.isNullOrEmpty()) nickname else alisa!!
    /**
     * Replaces the sender's name, alias and frame with the placeholder, and sets blockedAvatar so
     * the default drawable is shown instead of the empty URL.
     */
    fun resetToDefaults(){
        nickname = "Demochat小星星"
        alisa = "Demochat小星星"
        avatar = ""
        avatarBox =null
        blockedAvatar = R.mipmap.ic_room_default_avatar
    }
    val isLotteryType0:Boolean
        get()=lotteryType == 0
    val isLotteryType1:Boolean
        get()=lotteryType == 1
    val isLotteryType34:Boolean
        get()=lotteryType == 3 || lotteryType == 4
    val isTagType1:Boolean
        get()=tagType == 1
    val isTagType0:Boolean
        get()=tagType == 0
    val isTagType2:Boolean
        get()=tagType == 2
}
