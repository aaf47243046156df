/*
 * Pairs a presenter contract with its matching view contract.
 */
package com.solvotec.commonbase.base

/**
 * # PresenterContracts
 * 定义与Presenter有关的接口
 */
interface PresenterContracts {
    interface PresenterContract : MvpPresenter<ViewContract>
    interface ViewContract : BaseView
}
