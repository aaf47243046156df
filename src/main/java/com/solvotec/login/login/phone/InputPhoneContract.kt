/*
 * Contract between the phone-input screen and its presenter: the view reports readiness, retries
 * and verify-code requests to the presenter. The presenter drives the view back through the
 * region, dialog, navigation and temporary IM login callbacks.
 */
package com.solvotec.login.login.phone

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface InputPhoneContract {

    interface View2 : BaseView {
        fun showRegion(
            code: String?,
            icon: String?
        )

        fun showErrorDialog(msg: String)
        fun navigateToVerify(areaCode: String, phoneNumber: String, msg: String)

        fun showRegisterLimitedDialog(message: String?)

        fun loginTempTim(sig: String?)
    }

    interface Presenter : MvpPresenter<View2> {

        fun requestVerifyCode(
            areaCode: String,
            phoneNumber: String
        )

        fun onRetry()

        fun onViewReady()

    }
}
