/*
 * Declares the view and presenter interfaces for the room homepage. The view receives user data,
 * an invite id, pages of moments with refresh and no-more flags, follow state and load outcome,
 * while the presenter takes user ids and follow changes.
 */
package com.solvotec.room.homepage

import app.room.RoomHomepageShowData
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.moment.list.MixMoment

class RoomHomepageContract {
    interface HomepageView : BaseView {
        fun showUserInfo(info: RoomHomepageShowData, userInfo: UserInfo)

        fun showInvite(inviteId: Int)

        fun showMoments(data: List<MixMoment>, isRefresh: Boolean, noMore: Boolean)

        fun showFollowed(followed: Boolean)

        fun showLoadFailed()

        fun showLoadComplete()
    }

    interface HomepagePresenter : MvpPresenter<HomepageView> {

        fun loadUserInfo(userId: String)

        fun loadMoments(id: String)

        /**
         * isRefresh defaults to true, so a caller that leaves it out asks for a refresh rather
         * than a further page.
         */
        fun getMoment(userInfo: UserInfo, isRefresh: Boolean = true)

        fun setFollowState(identity: String, follow: Boolean)


    }
}
