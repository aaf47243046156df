/*
 * Submits a love decoration prop use inside doOnCoroutine and sends the server response back to
 * the user as a toast and a view callback.
 */
package com.solvotec.room.core.gift.relation_prop

import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import netdata.NetData

class LoveDecoratePropPresenter : BasePresenterImp<LoveDecoratePropContract.View2>(), LoveDecoratePropContract.Presenter {

    override fun useProp(userId: String, propId: Int, relatedUserId: String, relationId: Int, count: Int){
        doOnCoroutine {
            val result = NetData.Room.usePropGift(
                userId,
                propId, relatedUserId, relationId, count
            )
            // Failure shows only the error message. Success shows the server message, then passes
            // the result to the view if one is still attached.
            when(result){
                is ApiResult.Failure -> showToast(result.error.message)
                is ApiResult.Success -> {
                    showToast(result.data.message)
                    mView?.showResult(result.data)
                }
            }
        }
    }
}
