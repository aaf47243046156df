/*
 * Groups the sections of a user's homepage response, each mapped by Gson from its own JSON key.
 * Only user_info and moment_list are declared non-null. The gift wall, relationship, love manor,
 * clan, manor avatar and endorse sections are nullable, so callers must handle each one being
 * absent.
 */
package app.model

import app.model2.VisitorInfo
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.dao.resp.HomepageLoveManorInfo

data class RoomHomepageInfo(
        @SerializedName("gift_wall_info") val prinoLiaData: RoomHomepagePrinoLiaData?,
        @SerializedName("user_info") val userInfoDetail: VisitorInfo,
        @SerializedName("relationship_info") val relationShipInfo: HomepageRelationShipInfo?,
        @SerializedName("moment_list") val momentData: HomepageMomentListData,
        @SerializedName("user_love_manor_info") val loveManorInfo: HomepageLoveManorInfo?,
        @SerializedName("clan") val familyInfo: HomepageFamilyInfo?,
        @SerializedName("manor_avt") val manorAvatar: HomepageManorAvatar?,
        @SerializedName("endorse") val endorseInfo: ConstellationEndorseInfo?
)
