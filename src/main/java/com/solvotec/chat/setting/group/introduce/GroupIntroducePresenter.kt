/*
 * Runs the introduce page's network calls in coroutines and reports the outcome to the attached
 * view. A translation request shows loading and calls the translate API. Loading is hidden once
 * the call returns, and the result goes to the reward-ad service if one exists. A failure shows a
 * toast, and error code 16000 also opens the rule page. A success passes the translated text to
 * the view. Marking a notice read only shows a toast when it fails.
 */
package com.solvotec.chat.setting.group.introduce

import ads.service.TranslateAdServiceProvider
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.TranslateType
import app.helper.RouterHelper
import app.common.flow.ApiResult
import netdata.NetData

class GroupIntroducePresenter : BasePresenterImp<GroupIntroduceContract.View>(), GroupIntroduceContract.Presenter {

    /**
     * Null when the router provides no TranslateAdServiceProvider; every use below is null-safe.
     */
    private val mTranslateRewardAdService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getTranslateRewardAbility()
    }

    override fun translate(groupIntroduce: String) {
        doOnCoroutine {
            showLoading()
            val source = "2"
            val result = NetData.Translate.translateText(groupIntroduce, TranslateType.Other, 0L, source = source)
            hidLoading()
            // The ad service receives every result, failed or successful, before the result is
            // branched on.
            mTranslateRewardAdService?.onTranslateResult(result, source)
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
                if (result.error.code == 16000) {
                    mView?.openTranslateRule()
                }
                return@doOnCoroutine
            }
            val translateText = (result as ApiResult.Success).data.text
            mView?.showTranslatedText(translateText)
        }
    }

    /**
     * Nothing reaches the view on success; only a failure shows a toast.
     */
    override fun setNoticeRead(groupId: String) {
        doOnCoroutine {
            val result = NetData.noticeRead(groupId)
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
                return@doOnCoroutine
            }
        }
    }

}
