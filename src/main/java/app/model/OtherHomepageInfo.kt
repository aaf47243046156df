/*
 * Gson-mapped homepage of another user, combining a gift wall, visitor profile, relationship data
 * and a mixed moment feed with room, love manor and pet sections that are nullable and may be
 * absent.
 */
package app.model

import app.model2.VisitorInfo
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.HomepageLoveManorInfo
import com.solvotec.commonbase.dao.resp.PetInfo

data class OtherHomepageInfo(
    @SerializedName("gift_wall") val prinoLiaData: PrinoLiaShowData,
    @SerializedName("user_info") val userInfoDetail: VisitorInfo,
    @SerializedName("relationship_info") val relationShipInfo: HomepageRelationShipInfo,
    @SerializedName("room") val roomInfo: HomepageRoomInfo?,
    @SerializedName("mixed_moment_flow") val mixedMomentFlow: MomentListResponse,
    @SerializedName("user_love_manor_info") val loveManorInfo: HomepageLoveManorInfo?,
    @SerializedName("pet") val petInfo: PetInfo?,
)
