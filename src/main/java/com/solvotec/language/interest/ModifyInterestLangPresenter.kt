/*
 * Fetches the language list inside runOnCoroutine and hands its groups to the attached view,
 * reporting success or failure to the load state.
 */
package com.solvotec.language.interest

import app.net.ApiService
import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult

class ModifyInterestLangPresenter : BasePresenterImp<ModifyInterestLangContract.LanguageView>(),
    ModifyInterestLangContract.Presenter {
    override fun loadLanguages() {
        runOnCoroutine {
            val result = ApiService.Config2.getLanguage()
            // On failure, the message goes to both a toast and the load-failure state, and the
            // view gets no data.
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                showLoadFailure(result.exception.message)
                return@runOnCoroutine
            }
            val data = result.data
            // A detached view is skipped, but the success state is still shown.
            mView?.let{
                it.showLanguages(data.list)
            }
            showLoadSuccess()
        }
    }
}
