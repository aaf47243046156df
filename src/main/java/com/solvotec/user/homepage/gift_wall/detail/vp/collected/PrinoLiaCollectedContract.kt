/*
 * Declares the two sides of the collected-gift screen: the presenter loads and reorders gifts and
 * pushes the results back to the view through showGiftData.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.collected

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import app.homepage.prinolia.GiftReadTracker

interface PrinoLiaCollectedContract {

    interface PrinoLiaCollectedViewContract : BaseView {

        val selectionCallback: GiftReadTracker?

        fun showGiftData(data: List<PrinoLiaNormalGiftState>)

    }

    interface PrinoLiaCollectedPresenterContract :
        MvpPresenter<PrinoLiaCollectedViewContract> {

        fun loadData(userId: String?)

        /**
         * Takes gift ids in the order they should be shown.
         */
        fun changeGiftSort(giftIdList: List<Int>)

    }

}
