/*
 * Pairs a view that shows room type states with a presenter that loads them for a chosen type and
 * tag.
 */
package com.solvotec.room.tag

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface RoomInterestTagContract {

    interface View2 : BaseView {

        fun showRoomTypes(data: List<RoomTypeState>)
    }

    interface Presenter : MvpPresenter<View2> {

        fun getRoomTypeData(selectedTypeId: Int, selectedTagId: Int)
    }
}
