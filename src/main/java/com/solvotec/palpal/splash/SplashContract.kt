/*
 * Splash contract: the presenter runs init and reports completion, and the view learns of it
 * through initComplete.
 */
package com.solvotec.palpal.splash

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface SplashContract {
    interface View : BaseView {
        fun initComplete()
    }

    interface Presenter : MvpPresenter<View> {
        fun init()
        fun isInitComplete(): Boolean
    }
}
