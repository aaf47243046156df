/*
 * Declares the view and presenter pair for the room gift panel. The presenter loads a room's panel
 * and receives ad infos, and the view receives the resulting item list.
 */
package com.solvotec.room.core.gift.panel

import app.model.OperationAdInfo
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState

interface RoomGiftPanelContract {
    interface View : BaseView {
        fun showItems(data: List<RoomGiftPanelItemUIState>)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadPanel(roomId: String, visibilityType: Int)
        fun showAdInfos(adInfos: List<OperationAdInfo>?)
    }

}
