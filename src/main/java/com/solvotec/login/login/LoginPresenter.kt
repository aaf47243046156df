package com.solvotec.login.login

import app.common.flow.ApiResult
import app.helper.SpHelper
import app.log.LogHelper
import app.util2.DeviceUtils
import app.util2.EncryptHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.im.manager.ImManager
import netdata.NetData
import java.util.Locale

/**
 * Before any account login, the login page can reach the dev team through a temporary IM account
 * named by the device.
 */
class LoginPresenter : BasePresenterImp<LoginContract.LoginView>(), LoginContract.LoginPresenter {

    /**
     * An IM session left from an earlier user is logged out before the temporary account logs in.
     */
    override fun prepareLogin() {
        runOnCoroutine { ImManager.sLogout() }
    }

    /**
     * On init the temporary account logs in again only if this device created one before, and
     * failures stay silent. Otherwise a failure shows the network-error dialog and success
     * contacts the dev team.
     */
    override fun initPresenterData(init: Boolean) {
        LogHelper.logInfo(TAG, "initPresenterData init:$init")
        runOnCoroutine {
            if (init && !SpHelper.isInitiativeCreatedImTempToken()) {
                return@runOnCoroutine
            }
            val tempSigResult = NetData.Chat.getTempSig()
            hidLoading()
            if (tempSigResult is ApiResult.Failure) {
                if (!init) {
                    mView?.onLoginError(tempSigResult.error.message)
                }
                return@runOnCoroutine
            }
            SpHelper.markInitiativeCreatedImTempToken()
            val tempUserId = EncryptHelper.encryptMd5ToString(DeviceUtils.getUniqueDeviceId2()).lowercase(Locale.US)
            val result = ImManager.sLoginTempIm(tempUserId, (tempSigResult as ApiResult.Success).data.sig)
            if (result.isFailure()) {
                if (!init) {
                    mView?.onLoginError(result.getMessage())
                }
                return@runOnCoroutine
            }
            if (!init) {
                mView?.contactDevTeam()
            }
        }
    }

    companion object {
        const val TAG = "LoginPresenter"
    }
}
