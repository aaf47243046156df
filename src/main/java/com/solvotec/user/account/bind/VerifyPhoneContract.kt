/*
 * Declares view callbacks for a bind result, a finished bind and a resent code, plus a presenter
 * that binds a phone number or resends a code.
 */
package com.solvotec.user.account.bind

import app.model.BindMobileResult
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface VerifyPhoneContract {
    
    interface View2 : BaseView {
        fun onBindMobileResult(bindMobileResult: BindMobileResult, phoneNumber: String)
        fun onBindSuccess()
        fun onCodeResent()
    }

    interface Presenter : MvpPresenter<View2> {
        /**
         * bindPhoneToken is nullable, so binding can be requested without one.
         */
        fun bindPhone(phoneNumber: String, regionCode: String, code: String, bindPhoneToken: String?)
        fun sendCode(phoneNumber: String, regionCode: String)
    }
}
