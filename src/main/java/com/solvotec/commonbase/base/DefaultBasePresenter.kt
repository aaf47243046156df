package com.solvotec.commonbase.base

/**
 * # DefaultBasePresenter
 */
class DefaultBasePresenter : BasePresenterImp<PresenterContracts.ViewContract>(), PresenterContracts.PresenterContract {
}
