/*
 * Declares the MVP pair for this screen: the presenter loads by user id, and the view renders one
 * assembled state.
 */
package com.solvotec.user.homepage.gift_wall.detail

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.mibelio.PrinoLiaDetailState

interface PrinoLiaDetailContract {

    interface View : BaseView {
        fun renderUiState(uiState: PrinoLiaDetailState)
    }

    interface PresenterApi : MvpPresenter<View> {
        fun fetchData(userId: String)
    }

}
