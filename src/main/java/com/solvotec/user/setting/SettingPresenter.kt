/*
 * Runs the settings requests inside doOnCoroutine and passes each successful result to the
 * attached view. The translate-language request shows a loading indicator and hides it on both
 * success and failure. The settings-config request runs without any indicator.
 */
package com.solvotec.user.setting

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.MoreSettingConfigData
import app.model.LanguageIdRequest
import net.NetData
import app.common.flow.ApiResult

class SettingPresenter : SettingContract.Presenter, BasePresenterImp<SettingContract.View>() {

    /**
     * 获取翻译语言
     */
    override fun getDefaultTranslateLang() {
        showLoading()
        doOnCoroutine {
           when (val result = NetData.User.getTranslateLanguage()) {
               is  ApiResult.Failure->{
                   hidLoading()
                   // A failed language request only shows the exception message as a toast; the
                   // view callback is not called.
                   showToast(result.exception.message)
               }
               is  ApiResult.Success<*>->{
                   hidLoading()
                   val data = result.data as LanguageIdRequest
                   // mView is nullable, so when no view is attached the result is dropped.
                   mView?.showDefaultTranslateLang(data.languageId)
               }
           }
        }

    }

    override fun initData() {
        doOnCoroutine {
            when (val result = NetData.Config2.getMoreSettingConfig()) {
                is  ApiResult.Failure->{
                }
                is  ApiResult.Success<*>->{
                    val data = result.data as MoreSettingConfigData
                    // A null settingList is passed on as null. Otherwise toMutableList passes the
                    // view a new list that it may change.
                    mView?.showMoreSettingConfig(data.settingList?.toMutableList())
                }
            }
        }
    }


}
