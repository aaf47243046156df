/*
 * Fetches the region list inside runOnCoroutine and hands it to the attached view. On failure, the
 * exception message is shown both as a toast and as the load-failure state.
 */
package com.solvotec.login.register

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.login.register.ChooseRegionContract.ChooseRegionPresenterApi
import com.solvotec.login.register.ChooseRegionContract.ChooseRegionView
import netdata.NetData

class ChooseRegionPresenter : BasePresenterImp<ChooseRegionView>(),
    ChooseRegionPresenterApi {
    override fun loadRegions() {
        runOnCoroutine {
            when(val result = NetData.Config2.getCountry(0)){
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                    showLoadFailure(result.exception.message)
                }
                is ApiResult.Success -> {
                    // mView is nullable, so a detached view drops the data, but showLoadSuccess
                    // still runs afterwards.
                    mView?.showRegions(result.data)
                    showLoadSuccess()
                }
            }
        }
    }
}
