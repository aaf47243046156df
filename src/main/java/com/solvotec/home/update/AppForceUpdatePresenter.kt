/*
 * Presenter for the forced update screen; all its behaviour comes from BasePresenterImp.
 */
package com.solvotec.home.update

import com.solvotec.commonbase.base.BasePresenterImp

class AppForceUpdatePresenter : BasePresenterImp<AppForceUpdateContract.View2>(), AppForceUpdateContract.Presenter
