/*
 * Loads language groups on a coroutine for the filter picker; on failure it shows the message as a
 * toast and as the load-failure state and stops, otherwise it hands the groups to any attached
 * view.
 */
package com.solvotec.language.filter

import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData
import app.common.flow.ApiResult

class FilterLangPresenter : BasePresenterImp<FilterLangContract.FilterLangContractView>(), FilterLangContract.FilterLangContractPresenter {
    override fun loadLanguages() {
        runOnCoroutine {
            val resp = NetData.Config2.getLanguage()
            if (resp is ApiResult.Failure) {
                showToast(resp.exception.message)
                showLoadFailure(resp.exception.message)
                return@runOnCoroutine
            }
            mView?.showLanguages(resp.data.list)
            // Runs only on success, after the view has the data.
            showLoadSuccess()
        }
    }
}
