/*
 * Declares the view callback and presenter call that link the authentication screen and its
 * presenter.
 */
package com.solvotec.user.account.authentication

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface AuthenticationContract {
    interface View2 : BaseView {
        /**
         * 用户认证结果
         * @param isSuccess 认证结果
         * @param failedMsg 失败原因
         */
        fun showAuthResult(isSuccess: Boolean, failedMsg: String? = null)
    }

    interface Presenter : MvpPresenter<View2> {
        fun submitAuthentication(name: String, idNum: String)
    }

}
