/*
 * Declares the two sides of the noble identity card screen: a presenter that loads a card for a
 * user id, and a view that displays the loaded card.
 */
package com.solvotec.user.noble.identity

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.NobleIdentityCardInfo

interface NobleIdentityCardContract {
    interface Presenter : MvpPresenter<View2> {
        fun loadCardInfo(userId: String)
    }

    interface View2 : BaseView {
        fun showCardInfo(info: NobleIdentityCardInfo)
    }
}
