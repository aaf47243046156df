/*
 * Pairs a presenter API typed on the common view with a view that adds nothing to BaseView.
 */
package com.solvotec.commonbase.base.common

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface CommonMvpContract {
    interface CommonPresenterApi: MvpPresenter<CommonMvpView>
    interface CommonMvpView: BaseView
}
