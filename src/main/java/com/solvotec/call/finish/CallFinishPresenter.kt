/*
 * Asks NetData.Call.getEndInfo for a room's end-of-call info on a coroutine, then either toasts
 * the failure message or hands the data to the attached view.
 */
package com.solvotec.call.finish

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class CallFinishPresenter : BasePresenterImp<CallFinishContract.Presenter>(), CallFinishContract.View2 {
    override fun loadRoom(roomId: String) {
        doOnCoroutine {
            val result = NetData.Call.getEndInfo(roomId)
            // A failure returns early, so the later cast to Success assumes no other ApiResult
            // subtype comes back.
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            mView?.bindData((result as ApiResult.Success).data)
        }
    }

}
