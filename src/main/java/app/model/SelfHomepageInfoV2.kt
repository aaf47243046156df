/*
 * Holds the Gson-mapped response for the user's own homepage, bundling wallet, profile, noble,
 * manor, gift wall, family, room, endorsement, pet and binding-prompt data. Nullable sections may
 * be absent from the payload. Two helper members turn the null checks on the manor and pet
 * sections into flags.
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
 * Because not every parameter has a default, the class has no no-arg constructor, so Gson builds
 * it without running the constructor; missing keys then leave null or false, and the declared
 * defaults are not applied.
 */
data class SelfHomepageInfoV2(
    @SerializedName(value = "balance")
    val walletInfo: WalletInfo,
    @SerializedName(value = "user_info")
    val userDetail: VisitorInfo,
    @SerializedName(value = "noble_info")
    val nobleInfo: NobleInfo,
    @SerializedName(value = "user_love_manor_info")
    val loveManorInfo: HomepageLoveManorInfo?,
    @SerializedName(value = "show_tab")
    val initTab: Int,
    @SerializedName(value = "gift_wall_info")
    val prinoLiaInfo: HomepagePrinoLiaInfo?,
    @SerializedName(value = "clan")
    val familyInfo: HomepageFamilyInfo?,
    @SerializedName(value = "room")
    val roomInfo: SelfHomepageRoomInfo?,
    @SerializedName(value = "endorse")
    val endorse: EndorseInfo?,
    @SerializedName(value = "vip_tag")
    val vipTag: String? = null,
    @SerializedName(value = "dress_red_dot")
    val showDressRedDot: Boolean = false,
    @SerializedName(value = "pet")
    val petInfo: PetInfo?,

    // 绑定提示
    @SerializedName(value = "need_bind_tip")
    val needBindTip: Boolean = false,
    @SerializedName(value = "need_bind_popup")
    val autoShowBindTip: Boolean = false
) {
    /**
     * True only when the payload carried a user_love_manor_info object.
     */
    fun hasLoveManorInfo(): Boolean = loveManorInfo != null

    // A user without a pet is sent to adopt one.
    val needAdoptPet: Boolean get() = petInfo == null
}
