/*
 * Defines the presenter call taking a name and ID number, and the view callback for success or
 * failure.
 */
package com.solvotec.home.real_name_auth

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface RealNameAuthContract {
    interface View2 : BaseView {
        fun showAuthResult(isSuccess: Boolean, failedMsg: String? = null)
    }

    interface Presenter : MvpPresenter<View2> {
        fun submitAuthentication(name: String, idNum: String)
    }
}
