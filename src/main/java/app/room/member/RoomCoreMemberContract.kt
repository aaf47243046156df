/*
 * Declares the MVP pair for the room member list. The presenter loads member pages and changes a
 * member's role or removes them from a room. The view renders each result and shows or hides its
 * own loading state.
 */
package app.room.member

import app.model.RoomStatsResponse
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface RoomCoreMemberContract {

    interface Presenter : MvpPresenter<View2> {

        fun loadMemberData(isLoadMore: Boolean = false, isRefresh: Boolean = false)

        fun promoteMember(roomId: String?, identity: String, memberPosition: Int)

        fun demoteMember(roomId: String?, identity: String, memberPosition: Int)

        fun transferMember(roomId: String?, targetIdentity: String, position: Int)

        fun kickOut(roomId: String?, identity: String) // 踢人

        fun loadMoreMembers()
    }


    interface View2 : BaseView {
        /**
         * The three flags let one call render a first load, a refresh or an appended page.
         */
        fun showMember(
            result: RoomStatsResponse,
            isRefreshFirst: Boolean = false,
            isLoadMore: Boolean = false,
            isRefresh: Boolean = false
        )

        fun showLoading2()

        fun hideLoading2()

        fun refreshMemberData()
    }
}
