/*
 * Holds a group join request parsed from JSON by Gson, with the group, inviter, owner and
 * managers, plus a review status code that the three helpers test.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.GroupDetailInfo
import com.solvotec.commonbase.entity.UserInfo

class GroupApplyInfo(

    @SerializedName("groupInfo")
    var groupInfo: GroupDetailInfo? = null,

    @SerializedName("inviter_user")
    var inviterUser: UserInfo? = null,

    @SerializedName("owner_info")
    var ownerInfo: UserInfo? = null,

    @SerializedName("managers")
    var managers: List<UserInfo>? = null,

    /**
     * 审核状态 0:INIT(待审核) 1:REFUSE(拒绝) 2:ADOPT(允许)
     */
    @SerializedName("status")
    var status: Int,

    @SerializedName("effective_time")
    val effectiveTime: Int?
) {

    /**
     * Status 2 means approved, 1 rejected and 0 pending, so any other value makes all three checks
     * false.
     */
    fun isApproved() = status == 2

    fun isRejected() = status == 1

    fun isPending() = status == 0

}
