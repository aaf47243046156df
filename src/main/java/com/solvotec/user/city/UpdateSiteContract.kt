/*
 * Declares the MVP pair: the presenter uploads an optional location, and the view reacts once the
 * upload succeeds.
 */
package com.solvotec.user.city

import android.location.Location
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface UpdateSiteContract {

    interface Presenter : MvpPresenter<View2> {

        fun updateSite(location: Location?)
    }

    interface View2 : BaseView {

        fun showMessageAndFinish()
    }
}
