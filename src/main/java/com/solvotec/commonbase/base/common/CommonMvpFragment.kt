/*
 * Fragment base that binds BaseFragment to CommonMvpView and gives each instance its own new
 * CommonMvpPresenter.
 */
package com.solvotec.commonbase.base.common

import com.solvotec.commonbase.base.fragment.BaseFragment

abstract class CommonMvpFragment : BaseFragment<CommonMvpPresenter>(), CommonMvpContract.CommonMvpView {
    override fun createPresenter(): CommonMvpPresenter {
        return CommonMvpPresenter()
    }
}
