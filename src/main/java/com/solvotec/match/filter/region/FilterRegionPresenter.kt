/*
 * Loads the country list inside a coroutine and reports the result to the view. On failure it
 * shows the error state and a toast with the exception message. On success it passes the letter
 * groups to the view first and only then switches to the loaded state.
 */
package com.solvotec.match.filter.region

import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import net.NetData

class FilterRegionPresenter : BasePresenterImp<FilterRegionContract.View>(), FilterRegionContract.Presenter {


    override fun loadRegionData() {
        runOnCoroutine {
            when (val result = NetData.Config2.getCountry(0)) {
                is ApiResult.Failure -> {
                    showLoadFailure(result.exception.message)
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    // mView is nullable, so no rows are delivered if the view is already gone.
                    mView?.showRegions(result.data.regions)
                    showLoadSuccess()
                }
            }
        }
    }
}
