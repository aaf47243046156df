/*
 * Sends the name and ID number to the network layer inside a coroutine with a loading indicator
 * shown. The outcome goes to the view as success or failure.
 */
package com.solvotec.user.account.authentication

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData

class AuthenticationPresenter : BasePresenterImp<AuthenticationContract.View2>(), AuthenticationContract.Presenter {
    override fun submitAuthentication(name: String,idNum: String) {
        showLoading()
        doOnCoroutine{
            val result = NetData.User.authRealname(name,idNum)
            hidLoading()
            // Every result other than ApiResult.Failure is reported as success. The failure text
            // comes from the exception message.
            when(result){
                is ApiResult.Failure->{
                    mView?.showAuthResult(false,result.exception.message.toString())
                }
                else->{
                    hidLoading()
                    mView?.showAuthResult(true)
                }
            }
        }
    }
}
