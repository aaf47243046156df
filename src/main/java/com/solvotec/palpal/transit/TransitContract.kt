/*
 * Pairs an empty view with a presenter interface typed to that view.
 */
package com.solvotec.palpal.transit

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface TransitContract {
    interface View : BaseView
    interface Presenter : MvpPresenter<View>
}
