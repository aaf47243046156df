/*
 * Runs a translation request in a coroutine through NetData and sends its result first to an
 * optional reward-ad service, then to the view. On success the translated text goes to
 * showTranslatedContent; on failure a toast shows the error message, and code 16000 also opens the
 * notice dialog.
 */
package com.solvotec.tanslate

import ads.service.TranslateAdServiceProvider
import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import app.helper.RouterHelper
import netdata.NetData

class TranslatePresenter : BasePresenterImp<TranslateContract.View2>(), TranslateContract.Presenter {

  /**
   * NONE does no locking, so the first access must not race across threads; null when the router
   * has no provider.
   */
  private val mTranslateRewardAdService by lazy(LazyThreadSafetyMode.NONE) {
    RouterHelper.getService(TranslateAdServiceProvider::class.java)?.rewardAdService
  }

  override fun translate(content: String, originalLangId: Int, targetLangId: Int, source: Int) {

    doOnCoroutine {
      val result = NetData.Translate.translateUniversal(content, originalLangId, targetLangId, source)
      mTranslateRewardAdService?.onTranslateResult(result, source)

      when (result) {
        is ApiResult.Success -> {
          // If the view has detached, the result is dropped.
          mView?.showTranslatedContent(result.data.text)
        }

        is ApiResult.Failure -> {
          // A null error message shows as an empty toast.
          showToast(result.error.message ?: "")
          if (result.error.code == 16000) {
            mView?.showNoticeDialog()
          }
        }
      }
    }
  }
}
