/*
 * Pairs the gift backpack view with its presenter: the presenter loads or re-sorts the list of
 * gift item UI states, and the view renders a list through showItems.
 */
package com.solvotec.room.core.gift.backpack

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState

interface BackpackContract {

    interface View2 : BaseView {

        /**
         * @descCN 显示各礼物道具
         */
        fun showItems(data: List<RoomGiftPanelItemUIState>)
    }

    interface Presenter : MvpPresenter<View2> {

        /**
         * @descCN 更新各礼物道具的排序
         */
        fun sortItems(data: List<RoomGiftPanelItemUIState>, sortType: Int)

        /**
         * @descCN 加载展示数据
         */
        fun loadData()
    }
}
