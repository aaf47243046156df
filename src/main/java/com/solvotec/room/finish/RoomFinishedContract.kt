/*
 * Pairs the finished-room view, which renders a RoomSnapShot, with the presenter that requests it
 * by room id.
 */
package com.solvotec.room.finish

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.RoomSnapShot

class RoomFinishedContract {
    interface View2 : BaseView {
        fun showRoomResult(result: RoomSnapShot)
    }

    interface Presenter : MvpPresenter<View2> {
        fun requestRoom(roomId: String, needFinishRoom: Boolean)
    }
}
