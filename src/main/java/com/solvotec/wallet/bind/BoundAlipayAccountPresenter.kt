/*
 * Presenter with no members of its own; all behaviour comes from BasePresenterImp.
 */
package com.solvotec.wallet.bind

import com.solvotec.commonbase.base.BasePresenterImp

class BoundAlipayAccountPresenter :
    BasePresenterImp<BoundAlipayAccountContract.BoundAlipayAccountView>(),
    BoundAlipayAccountContract.BoundAlipayAccountPresenterApi {
}
