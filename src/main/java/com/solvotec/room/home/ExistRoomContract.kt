/*
 * Declares the MVP pair for a room-home screen: the presenter takes load-more and refresh
 * requests, and the view shows member tags, user rank banners and an existing room's brief info,
 * and supplies a NewUserRoomRecommendManager.
 */
package com.solvotec.room.home

import app.banner.BannerState
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import app.model.RoomHomeTag
import room.recommend.NewUserRoomRecommendManager

interface ExistRoomContract {

    interface ExistRoomPresenter : MvpPresenter<ExistRoomView> {
        fun onLoadMore()
        fun onRefresh()
    }


    interface ExistRoomView : BaseView {
        fun getCreateForm(): NewUserRoomRecommendManager

        fun showRoomMembers(data: List<RoomHomeTag>)

        fun showUserRank(userRankData: List<BannerState>)

        fun showCreateFormExistRoom(existRoomInfo: ExistRoomBriefInfo)
    }
}
