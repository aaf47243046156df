/*
 * Pairs a view that receives grouped languages with a presenter whose loadLanguages fetches them.
 */
package com.solvotec.language.interest

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.LanguageListResponse

interface ModifyInterestLangContract {
    interface LanguageView : BaseView {
        fun showLanguages(data: List<LanguageListResponse.LanguageGroup>)
    }

    interface Presenter:MvpPresenter<LanguageView>{
        fun loadLanguages()
    }
}
