/*
 * Defines the view and presenter pair for the not-collected gift list. The presenter loads gifts
 * by user id and hands the result back through showGifts.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.notcollected

import app.homepage.prinolia.GiftReadTracker
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

interface NotCollectContract {
    interface View : BaseView {
        fun showGifts(data: List<PrinoLiaNormalGiftState>, giftIdSet: MutableSet<Int>?)
        val callback: GiftReadTracker?
    }


    interface Presenter : MvpPresenter<View> {
        fun loadNotCollected(userId: String?)
    }
}
