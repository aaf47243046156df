/*
 * Declares the MVP pair for the filter picker: the presenter loads languages and the view receives
 * the groups through showLanguages.
 */
package com.solvotec.language.filter

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.LanguageListResponse

interface FilterLangContract {
    interface FilterLangContractPresenter : MvpPresenter<FilterLangContractView> {
        fun loadLanguages()
    }

    interface FilterLangContractView : BaseView {
        fun showLanguages(data: List<LanguageListResponse.LanguageGroup>)
    }
}
