/*
 * Declares both sides of the bind screen: the view switches steps, opens certify links and reacts
 * to a finished bind, and the presenter fetches the link and checks the verify result before
 * binding.
 */
package com.solvotec.wallet.bind

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.AlipayUserCertifyLink

interface BindAlipayAccountContract {

    interface BindAlipayAccountView : BaseView {

        fun onBindSuccess()

        fun showIdCardStep(account: String)

        fun openCertifyLink(linkInfo: AlipayUserCertifyLink)
    }

    interface BindAlipayAccountPresenterApi : MvpPresenter<BindAlipayAccountView> {

        fun getAlipayUserCertifyLink(name: String, idCard: String)

        fun checkVerifyResult(alipayAccount: String, certifyId: String)
    }
}
