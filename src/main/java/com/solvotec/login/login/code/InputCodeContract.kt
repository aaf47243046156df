/*
 * Pairs the code-entry view with its presenter. The view sends sendCode, verifyCode,
 * continueWithParams and cancelDeleteAccount to the presenter, and the presenter reports back
 * through View2 with an error, a login sig, dialogs to show or a request to check profile
 * completion.
 */
package com.solvotec.login.login.code

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface InputCodeContract {
    interface View2 : BaseView {
        fun showError(message: String)
        fun onLoginSuccess(sig: String)
        fun showAccountLimitedDialog(errorMsg: String?)
        fun showRichMessageDialog(message: String)
        fun continueWithParams(params: HashMap<String, Any>)
        fun checkUserInfoCompletion()
    }

    interface Presenter : MvpPresenter<View2> {
        fun sendCode(phoneNumber: String, regionCode: String)
        fun verifyCode(phoneNumber: String, regionCode: String, smsCode: String, cancelDeleteAccountTaskId: Int?)
        fun continueWithParams(params: HashMap<String, Any>)
        fun cancelDeleteAccount()
    }
}
