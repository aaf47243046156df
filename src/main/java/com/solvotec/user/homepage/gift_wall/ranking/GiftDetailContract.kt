/*
 * Pairs the gift-detail presenter with its view. The presenter takes requests keyed by user id
 * (and gift id), and the view gets back either the loaded detail to show or a room id to open.
 */
package com.solvotec.user.homepage.gift_wall.ranking

import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.base.BaseView
import app.model.GiftCollectionGiftDetail

class GiftDetailContract {
    interface GiftDetailPresenterApi : MvpPresenter<GiftDetailViewApi> {
        fun requestCollectRank(userId: String)

        fun requestGiftDetail(userId: String, giftId: Int)
    }

    interface GiftDetailViewApi : BaseView {
        fun openRoom(roomId: String)

        fun showGiftDetail(giftDetail: GiftCollectionGiftDetail)
    }
}
