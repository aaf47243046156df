/*
 * Defines the MVP pair for the card screen: the presenter loads card data by user id and hands it
 * to the view through showCardInfo.
 */
package com.solvotec.user.celebrity_identity_card

import app.model.CelebrityIdentityCardInfo
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface CelebrityIdentityCardContract {

    interface View : BaseView {
        fun showCardInfo(celebrityIdentityCardInfo: CelebrityIdentityCardInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadCardInfo(userId: String)
    }

}
