/*
 * Runs the two network calls behind the language screen on coroutines and reports results to the
 * view through a safe call on mView.
 */
package com.solvotec.user.translate

import app.common.flow.ApiResult
import app.model.LanguageListResponse
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class SetTranslateLangPresenter : BasePresenterImp<SetTranslateLangContract.View2>(),
    SetTranslateLangContract.Presenter {
    override fun setTranslateLang(langId: Int) {
        doOnCoroutine {
            // The loading indicator wraps only the save request. On failure the message is toasted
            // and onSetLangSuccess is not called.
            showLoading()
            val resp = NetData.User.setTranslateLanguage(langId)
            hidLoading()
            if (resp is ApiResult.Failure) {
                showToast(resp.exception.message)
                return@doOnCoroutine
            }
            mView?.onSetLangSuccess()
        }
    }

    override fun getLanguageData() {
        runOnCoroutine {
            val result = NetData.Config2.getLanguage()
            // On failure the message is both toasted and passed to the load-failure state.
            // Otherwise loadSuccess is set before the list is handed over, and the success state
            // is shown afterwards. The cast treats any result that is not a Failure as a Success.
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                showLoadFailure(result.exception.message)
                return@runOnCoroutine
            }
            loadSuccess = true
            mView?.showLangList((result as ApiResult.Success<LanguageListResponse>).data.getList())
            showLoadSuccess()
        }
    }
}
