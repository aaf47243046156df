/*
 * Declares the presenter and view interfaces used by the forced update screen.
 */
package com.solvotec.home.update

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface AppForceUpdateContract {
    interface Presenter : MvpPresenter<View2>
    interface View2 : BaseView
}
