/*
 * Runs the relation decoration prop-use request inside doOnCoroutine and turns the ApiResult into
 * user feedback and a view callback.
 */
package com.solvotec.room.core.gift.relation_prop

import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import netdata.NetData

class RelationDecoratePropPresenter : BasePresenterImp<RelationDecoratePropContract.View>(), RelationDecoratePropContract.Presenter {

    override fun useProp(userId: String, propId: Int, relatedUserId: String, relationId: Int, count: Int){
        doOnCoroutine {
            val result = NetData.Room.usePropGift(
                userId,
                propId, relatedUserId, relationId, count
            )
            // Both branches show a toast, but only Success reaches the view. On Failure the dialog
            // is not dismissed, and on Success mView? drops the result when no view is attached.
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
