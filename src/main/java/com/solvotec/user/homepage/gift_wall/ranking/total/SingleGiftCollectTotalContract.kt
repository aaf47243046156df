/*
 * Pairs a rank presenter and its view: the view calls loadRank with a user and gift id, and the
 * presenter answers through showList.
 */
package com.solvotec.user.homepage.gift_wall.ranking.total

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.GiftCollectionGiftDetailSender

class SingleGiftCollectTotalContract {

    interface Presenter : MvpPresenter<View2> {
        fun loadRank(userId: String, giftId: Int)
    }

    interface View2 : BaseView {
        fun showList(list: List<GiftCollectionGiftDetailSender>)
    }
}
