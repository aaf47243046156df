/*
 * Defines the MVP contract in which the presenter loads gift sets by user ID and the view shows
 * them and may supply a read tracker.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.set

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import homepage.prinolia.set.GiftSetState
import app.homepage.prinolia.GiftReadTracker

/** 礼物系列列表的 MVP 契约。 */
class PrinoLiaSetContract {
    interface View2 : BaseView {
        fun showList(list: List<GiftSetState>)

        fun getCallback(): GiftReadTracker?
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadPrinoLiaList(userId: String?)
    }
}
