/*
 * Pairs a view that learns when a code was sent with a presenter that asks for a code.
 */
package com.solvotec.user.account.bind

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface BindPhoneContract {
    interface View2 : BaseView {
        fun onCodeSent(phoneNumber: String, regionCode: String)
    }

    interface Presenter : MvpPresenter<View2> {
        fun sendCode(regionCode: String, phoneNumber: String)
    }
}
