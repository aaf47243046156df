/*
 * Sends the name and ID number through NetData.User.authRealname inside doOnCoroutine, between
 * showLoading and hidLoading, then reports through showAuthResult. mView may be null, and then no
 * result is shown.
 */
package com.solvotec.home.real_name_auth

import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData
import app.common.flow.ApiResult

class RealNameAuthPresenter : BasePresenterImp<RealNameAuthContract.View2>(),
    RealNameAuthContract.Presenter {

    override fun submitAuthentication(name: String, idNum: String) {
        showLoading()
        doOnCoroutine {
            val result = NetData.User.authRealname(name, idNum)
            hidLoading()
            // Only an Error result fails, passing its exception message; any other result counts
            // as success.
            if (result is ApiResult.Error) {
                mView?.showAuthResult(isSuccess = false, failedMsg = result.exception.message.toString())
                return@doOnCoroutine
            }
            hidLoading()
            mView?.showAuthResult(isSuccess = true)
        }
    }
}
