/*
 * Uploads the chosen location, or null, through NetData on a coroutine, with a loading indicator
 * around the call. It then shows the failure message or tells the view to finish.
 */
package com.solvotec.user.city

import android.location.Location
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData
import app.common.flow.ApiResult

class UpdateSitePresenter : BasePresenterImp<UpdateSiteContract.View2>(), UpdateSiteContract.Presenter {

    override fun updateSite(location: Location?) {
        showLoading()
        doOnCoroutine {
            val result = NetData.updateLocation(location)
            hidLoading()

            // Any result other than ApiResult.Failure counts as success.
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
            } else {
                mView?.showMessageAndFinish()
            }
        }
    }
}
