/*
 * Declares the MVP contract for login: the presenter logs in from a mutable parameter map and
 * login type, loads a saved account, and requests region lists and verification codes, while the
 * view shows progress, errors, region info, toasts, login results and mode.
 */
package com.solvotec.mainland.login

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface LoginContract {

    interface LoginView : BaseView {

        fun showProgress(show: Boolean)

        fun showPhoneError(regionCode: String, phoneNumber: String, msg: String)

        fun showError(errorMsg: String?)

        fun showRegionInfo(code: String, icon: String, isInit: Boolean = false)

        fun showToast3(msg: String)

        fun showLoginResult(params: Map<String, Any>, loginType: Int)

        fun showLoginMode(loginType: Int)
    }

    interface LoginPresenter : MvpPresenter<LoginView> {

        fun login(params: MutableMap<String, Any>, loginType: Int)

        fun onLoginSuccess(userId: String, userToken: String, type: Int)

        fun loadSavedAccount()

        fun requestRegionList()

        fun requestVerifyCode(regionCode: String, phoneNumber: String)
    }
}
