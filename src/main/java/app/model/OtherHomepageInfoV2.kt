/*
 * Gson-mapped response for another user's homepage, carrying the wallet balance, the visited
 * user's details and noble/VIP data. It also carries optional sections (love manor, gift wall,
 * room, clan, endorse, pet) that are null when the server omits them. initTab is a plain integer
 * choosing the first tab shown. Gson fills fields reflectively, so a missing key can still leave a
 * field declared non-null as null.
 */
package app.model

import app.model2.VisitorInfo
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo
import com.solvotec.commonbase.dao.resp.HomepageLoveManorInfo
import com.solvotec.commonbase.dao.resp.NobleInfo
import com.solvotec.commonbase.dao.resp.PetInfo

/**
 * 他人主页信息（新）
 */
data class OtherHomepageInfoV2(
    /** 用户账户信息 */
    @SerializedName("balance") val walletInfo: WalletBalance,
    /** 主页被访者的详情信息 */
    @SerializedName("user_info") val userDetail: VisitorInfo,
    /** vip和贵族信息 */
    @SerializedName("noble_info") val nobleInfo: NobleInfo,
    /** 爱情庄园 */
    @SerializedName("user_love_manor_info") val loveManorInfo: HomepageLoveManorInfo?,
    /** 默认展示的页面tab */
    @SerializedName("show_tab") val initTab: Int,
    /** 礼物墙 */
    @SerializedName("gift_wall_info") val prinoLiaInfo: HomepagePrinoLiaInfo?,
    /** 房间信息 */
    @SerializedName("room") val roomInfo: HomepageRoomInfo?,
    /** 家族信息 */
    @SerializedName("clan") val familyInfo: HomepageFamilyInfo?,
    /** 星座修饰 */
    @SerializedName("endorse") val endorse: ConstellationEndorseInfo?,
    /** 宠物信息 */
    @SerializedName("pet") val petInfo: PetInfo?,
){
    override fun toString(): String {
        // Lists every field by its Kotlin property name, and each nested object renders through
        // its own toString.
        return "OtherHomepageInfoV2(walletInfo=$walletInfo, userDetail=$userDetail, nobleInfo=$nobleInfo, loveManorInfo=$loveManorInfo, initTab=$initTab, prinoLiaInfo=$prinoLiaInfo, roomInfo=$roomInfo, familyInfo=$familyInfo, endorse=$endorse, petInfo=$petInfo)"
    }
}
