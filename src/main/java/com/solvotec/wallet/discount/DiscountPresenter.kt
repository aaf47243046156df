/*
 * Presenter for the discount screen that adds no behaviour beyond BasePresenterImp.
 */
package com.solvotec.wallet.discount

import com.solvotec.commonbase.base.BasePresenterImp

class DiscountPresenter : BasePresenterImp<DiscountContract.DiscountViewContract>(), DiscountContract.DiscountPresenterContract
