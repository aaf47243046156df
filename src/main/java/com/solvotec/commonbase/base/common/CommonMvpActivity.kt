/*
 * Activity base that binds BaseActivity to CommonMvpView and gives each instance its own new
 * CommonMvpPresenter.
 */
package com.solvotec.commonbase.base.common

import com.solvotec.commonbase.base.activity.BaseActivity

abstract class CommonMvpActivity : BaseActivity<CommonMvpPresenter>(), CommonMvpContract.CommonMvpView {
    override fun createPresenter(): CommonMvpPresenter {
        return CommonMvpPresenter()
    }
}
