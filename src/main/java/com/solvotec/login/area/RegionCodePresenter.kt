/*
 * Fetches the region code groups in a coroutine and passes their list to the view. On failure it
 * shows the error message as a toast, switches to the load-failure state and returns before the
 * view is touched. Any other result is cast to Success, shown, and marked as a successful load.
 */
package com.solvotec.login.area

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RegionCodeBean
import netdata.NetData
import app.common.flow.ApiResult

class RegionCodePresenter : BasePresenterImp<RegionCodeContract.View2>(), RegionCodeContract.Presenter {
    override fun loadRegionCodes() {
        doOnCoroutine {

            val result = NetData.Config2.getCountryCode()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                showLoadFailure(result.exception.message)
                return@doOnCoroutine
            }

            mView?.showRegionCodes(
                (result as ApiResult.Success<RegionCodeBean>).data.list
            )
            showLoadSuccess()
        }
    }
}
