/*
 * Pairs a presenter that sends and checks a code with a view told of send success and, with a
 * token, of verification.
 */
package com.solvotec.user.account.bind

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface VerifyPhoneContract2 {
    interface Presenter :
        MvpPresenter<View2> {

        fun sendCode()

        fun verifyCode(code: String)
    }

    interface View2 : BaseView {

        fun onSendCodeSuccess()

        fun onVerifySuccess(token: String)
    }
}
