/*
 * Pairs a presenter that loads languages with a view that receives the grouped result through
 * showLanguages.
 */
package com.solvotec.language

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.LanguageListResponse

interface LanguageContract {
    interface LanguageContractPresenter : MvpPresenter<LanguageContractView> {
        fun loadLanguages()
    }

    interface LanguageContractView : BaseView {
        fun showLanguages(data: List<LanguageListResponse.LanguageGroup>)
    }
}
