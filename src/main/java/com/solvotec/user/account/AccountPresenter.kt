/*
 * Runs each account request in a coroutine through NetData.User and hands the result to the
 * attached view. Any failure shows a toast with the exception message and skips the view callback.
 * Bind and unbind show a loading indicator and hide it as soon as the response arrives, before
 * checking for failure. A successful bind has no callback of its own; it refetches account info,
 * so the view sees the change through onAccountInfo.
 */
package com.solvotec.user.account

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.constant.isGoogle
import net.NetData

class AccountPresenter : BasePresenterImp<AccountContract.View2>(),
    AccountContract.Presenter {

    override fun bind(userId: String, userToken: String, type: Int) {
        showLoading()
        doOnCoroutine {
            // Arguments go in the order type, token, id, which is the reverse of bind's parameter
            // order.
            val api = NetData.User.bindThirdAccount(type, userToken, userId)
            hidLoading()
            if (api is ApiResult.Failure) {
                showToast(api.exception.message)
                return@doOnCoroutine
            }
            getAccountInfo()
        }
    }

    override fun getRealNameStatus() {
        // Not requested on Google builds
        if (isGoogle()) return
        doOnCoroutine {
            val api = NetData.User.getRealnameStatus()
            if (api is ApiResult.Failure) {
                showToast(api.exception.message)
                return@doOnCoroutine
            }
            // If no view is attached when the response arrives, the result is dropped.
            mView?.onRealNameStatus(api.data)
        }
    }

    override fun getAccountInfo() {
        doOnCoroutine {
            val api = NetData.User.getUserAccount()
            if (api is ApiResult.Failure) {
                showToast(api.exception.message)
                return@doOnCoroutine
            }
            mView?.onAccountInfo(api.data)
        }
    }

    override fun unbind(accountType: Int) {
        showLoading()
        doOnCoroutine {
            val api = NetData.User.unbindThirdAccount(accountType)
            hidLoading()
            if (api is ApiResult.Failure) {
                showToast(api.exception.message)
                return@doOnCoroutine
            }
            mView?.onUnbindSuccess(accountType)
        }
    }

}
