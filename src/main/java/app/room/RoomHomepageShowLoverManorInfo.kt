package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.dao.resp.RingInfo
import com.solvotec.commonbase.entity.CountryInfo

/**
 *  房间主页情侣庄园信息
 */
data class RoomHomepageShowLoverManorInfo(
    @SerializedName("in_country") val countryInfo: CountryInfo,
    @SerializedName("head_url") val headUrl: String,
    @SerializedName("avatar_box") val avatarBox: AvatarBox?,
    @SerializedName("ring_info") val ringInfo: RingInfo?,
    @SerializedName("user_relationship_id") val userRelationshipId: Int?,
    /**
     * 庄园是否与当前登录用户相关
     */
    @SerializedName("related_with_me") val relatedWithMe: Boolean,
)
