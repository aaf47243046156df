/*
 * Defines the two roles of the room ranking screen: the presenter loads rankings and resolves room
 * switches, and the view shows the list and navigates to rooms.
 */
package com.solvotec.room.core.ranking

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RoomData
import app.model.RoomRankingInfo

interface RoomRankingContract {
    interface View2 : BaseView {
        fun showRankingList(roomRankings: List<RoomRankingInfo>)
        fun navigateToRoom(roomData: RoomData)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadRankingData();
        fun toTargetRoom(currentRoomId: String, targetRoomId: String);
    }
}
