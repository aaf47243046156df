/*
 * Gson maps the members key of a reply into a list of GroupAtMemberInfo, which getMemberList
 * returns.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.GroupAtMemberInfo

data class GroupAtMemberList(
    @SerializedName("members")
    private val memberList: List<GroupAtMemberInfo>
) {
    fun getMemberList() = memberList
}
