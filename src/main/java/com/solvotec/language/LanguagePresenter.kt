/*
 * Fetches language groups on a coroutine; a failure shows its message as a toast and as the
 * load-failure state, otherwise the groups go to any attached view.
 */
package com.solvotec.language

import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData
import app.common.flow.ApiResult

class LanguagePresenter : BasePresenterImp<LanguageContract.LanguageContractView>(), LanguageContract.LanguageContractPresenter {
    override fun loadLanguages() {
        runOnCoroutine {
            val resp = NetData.Config2.getLanguage()
            if (resp is ApiResult.Failure) {
                showToast(resp.exception.message)
                showLoadFailure(resp.exception.message)
                // Returning here keeps showLanguages and showLoadSuccess from running after a
                // failure.
                return@runOnCoroutine
            }
            mView?.showLanguages(resp.data.list)
            showLoadSuccess()
        }
    }
}
