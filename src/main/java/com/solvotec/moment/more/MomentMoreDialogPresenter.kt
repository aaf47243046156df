/*
 * Runs each request in a coroutine between showLoading and hidLoading. An ApiResult.Failure toasts
 * its exception message; any other result toasts the shared success string and notifies mView,
 * which is skipped when null. unFollow sends follow false with origin 0, and blockUserMoment sends
 * block true.
 */
package com.solvotec.moment.more

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.moment.R
import app.common.flow.ApiResult
import log.getString
import net.NetData

class MomentMoreDialogPresenter : BasePresenterImp<MomentMoreContract.View2>(),
    MomentMoreContract.Presenter {
    override fun unFollow(userId: String) {
        doOnCoroutine {
            showLoading()
            val data =
                NetData.User.follow(userId, false, 0)
            hidLoading()
            if (data is ApiResult.Failure) {
                showToast(data.exception.message)
            } else {
                showToast(getString(R.string.success2))
                mView?.onUnfollowSuccess()
            }
        }
    }

    override fun blockUserMoment(userId: String) {
        doOnCoroutine {
            showLoading()
            val data = NetData.User.blockUser(userId, true)
            hidLoading()
            if (data is ApiResult.Failure) {
                showToast(data.exception.message)
            } else {
                showToast(getString(R.string.success2))
                mView?.onBlockSuccess()
            }
        }
    }
}
