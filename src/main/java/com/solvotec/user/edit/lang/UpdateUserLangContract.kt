/*
 * Declares the two view callbacks the presenter drives after a save attempt, and the presenter's
 * single save entry point.
 */
package com.solvotec.user.edit.lang

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.LanguageInfo

interface UpdateUserLangContract {

    interface View2 : BaseView {
        fun showMessageAndFinish()

        fun showConfirmDialog()
    }

    interface Presenter : MvpPresenter<View2> {
        fun updateInterestLang(langData: List<LanguageInfo>)
    }
}
