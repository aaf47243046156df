/*
 * Declares the view and presenter pair for third-party account binding, account info and real-name
 * status, where presenter requests end in the view callbacks below.
 */
package com.solvotec.user.account

import app.model.AccountInfo
import app.model.RealNameStatus
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface AccountContract {

    interface View2 : BaseView {

        /**
         * Receives the same type value that was passed to unbind, so the view can tell which
         * binding was removed.
         */
        fun onUnbindSuccess(accountType: Int)

        fun onAccountInfo(accountInfo: AccountInfo)

        fun onRealNameStatus(realNameStatus: RealNameStatus)

    }

    interface Presenter : MvpPresenter<View2> {

        fun bind(userId: String, userToken: String, type: Int)

        fun getRealNameStatus()

        fun getAccountInfo()

        fun unbind(accountType: Int)

    }
}
