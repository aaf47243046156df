/*
 * Submits the signup language choices as three requests, one after another, inside one coroutine:
 * interest language, then nationality, then native language. A failing step hides the loading
 * indicator, toasts the server message, reports the login type with a reason, and skips all later
 * steps. After all three succeed, the choices are cached and an IM signature is requested. IM
 * login and the welcome message run only when a stored IM id exists. The view is told to continue
 * in both cases.
 */
package com.solvotec.login.register

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.log.LogHelper
import app.log.ToastHelper
import app.msglistener.MsgListenerManager
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.login.register.SubmitLangContract.SubmitLangPresenterApi
import com.solvotec.login.register.SubmitLangContract.SubmitLangView
import kotlinx.coroutines.delay
import netdata.NetData

class SubmitLangInfoPresenter : BasePresenterImp<SubmitLangView>(),
    SubmitLangPresenterApi {
    companion object {
        const val TAG = "SubmitLangInfoPresenter"
    }

    private fun sendWelcomeMsg() {
        // This goes through AppScopeHelper instead of the presenter's doOnCoroutine, waits 500 ms,
        // and ignores the result.
        AppScopeHelper.launch {
            delay(500L)
            NetData.Chat.sendClient()
        }
    }

    override fun submitLangInfo(
        loginType: Int,
        regionId: Int,
        nativeLang: LanguageInfo,
        interestLang: LanguageInfo,
    ) {
        LogHelper.logInfo(TAG, "submitLangInfo start")
        doOnCoroutine {
            // On success nothing here hides this loading indicator; the Activity's onSubmitSuccess
            // calls hideLoading instead.
            showLoading()
            //Step1: 提交兴趣语言
            val interestResult = NetData.setLearnLanguages(listOf(interestLang))
            if (interestResult is ApiResult.Failure) {
                hidLoading()
                ToastHelper.showShort(interestResult.exception.message)
                val reason = "提交感兴趣的语言失败 code = ${interestResult.exception.code} " +
                        "msg = ${interestResult.exception.message}"
                EventReporter.reportLoginSignupLanguageFailed(loginType, reason)
                return@doOnCoroutine
            }
            //Step2: 提交国籍
            val countryResult = NetData.updateInfo(mapOf("nationality" to regionId))
            if (countryResult is ApiResult.Failure) {
                hidLoading()
                ToastHelper.showShort(countryResult.exception.message)
                val reason = "提交国籍失败 code = ${countryResult.exception.code} " +
                        "msg = ${countryResult.exception.message}"
                EventReporter.reportLoginSignupLanguageFailed(loginType, reason)
                return@doOnCoroutine
            }
            //Step3: 提交母语
            nativeLang.defaultLanguage = 1
            val nativeResult = NetData.setSkilledLanguages(listOf(nativeLang))
            if(nativeResult is ApiResult.Failure){
                hidLoading()
                ToastHelper.showShort(nativeResult.exception.message)
                val reason = "提交母语失败 code = ${nativeResult.exception.code} " +
                        "msg = ${nativeResult.exception.message}"
                EventReporter.reportLoginSignupLanguageFailed(loginType, reason)
                return@doOnCoroutine
            }
            UserInfoManager.putLangInfo(regionId, nativeLang, interestLang)
            //注册IM
            val result = NetData.Chat.getUserSig()
            if(result is ApiResult.Success){
                UserInfoManager.putImId(result.data.sig)
            }
            // A failed getUserSig leaves any previously stored IM id untouched, so this checks the
            // stored value, not the request. With no id, IM login and the welcome message are
            // skipped, but the view still proceeds.
            if (UserInfoManager.getImId().isEmpty()) {
                mView?.onSubmitSuccess()
                return@doOnCoroutine
            }
            MsgListenerManager.clearListeners()
            ImManager.sLogin()
            sendWelcomeMsg()
            mView?.onSubmitSuccess()
        }
    }
}
