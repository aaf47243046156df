package com.solvotec.user.homepage.gift_wall

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

interface HomepagePrinoLiaContract {
    interface PrinoLiaView : BaseView {
        /**
         * prinoLiaBg may be null. The presenter passes the response background through unchanged.
         */
        fun showPrinoLia(prinoLiaBg: String?, giftStateList: List<PrinoLiaNormalGiftState.Collected>)
    }

    interface PrinoLiaPresenter : MvpPresenter<PrinoLiaView> {
        fun getPrinoLiaList(userId: String)
    }
}
