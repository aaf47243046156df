/*
 * Asks the server whether a teen mode password is set and passes the result to the view. When
 * silent is true no loading indicator is shown, and failures appear as a toast with the exception
 * message.
 */
package com.solvotec.user.teen_mode

import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData
import app.common.flow.ApiResult

class TeenModePresenter : BasePresenterImp<TeenModeContract.TeenModeView>(), TeenModeContract.Presenter {

    override fun queryPasswordSet(silent: Boolean) {
        if (!silent) {
            showLoading()
        }
        doOnCoroutine {
            when (val result = NetData.User.hasAdolescentPwd()) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    hidLoading()
                    // silent is passed on unchanged, so the view can treat a quiet check
                    // differently from one the user started.
                    mView?.showPasswordStatus(result.data.isTeenModePwdSet(), silent)
                }
            }
        }
    }

}
