package app.member

import com.solvotec.commonbase.dao.resp.RoomMember

interface MemberHomepageCallback {
    fun apply(index: Int)

    /**
     * 成员个人主页
     * @param userId String?
     * @param isMysterious Boolean
     */
    fun showMemberHomepage(userId: String?, isMysterious: Boolean = false)

    /**
     * @param memberInfo RoomMember?
     */
    fun onMemberInfo(memberInfo: RoomMember?)
}
