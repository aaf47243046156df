/*
 * Empty view and presenter interfaces that only tie the bound-account screen and its presenter to
 * the shared MVP base types.
 */
package com.solvotec.wallet.bind

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface BoundAlipayAccountContract {

    interface BoundAlipayAccountView : BaseView {

    }

    interface BoundAlipayAccountPresenterApi : MvpPresenter<BoundAlipayAccountView> {

    }
}
