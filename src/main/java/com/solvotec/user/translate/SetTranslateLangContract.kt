/*
 * Pairs the language screen's view, which receives language groups and the save result, with its
 * presenter, which loads languages and saves a chosen id.
 */
package com.solvotec.user.translate

import app.model.LanguageListResponse
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface SetTranslateLangContract {
    interface View2 : BaseView {
        fun onSetLangSuccess()

        fun showLangList(list: ArrayList<LanguageListResponse.LanguageGroup>)
    }

    interface Presenter : MvpPresenter<View2> {

        fun setTranslateLang(langId: Int)

        fun getLanguageData()

    }
}
