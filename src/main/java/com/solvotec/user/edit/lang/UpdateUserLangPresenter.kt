/*
 * Saves the chosen languages through NetData.User.setLearnLanguage inside doOnCoroutine. Loading
 * is shown first and hidden on both outcomes before the view is told the result.
 */
package com.solvotec.user.edit.lang

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.LanguageInfo
import net.NetData

class UpdateUserLangPresenter : BasePresenterImp<UpdateUserLangContract.View2>(),
    UpdateUserLangContract.Presenter {

    override fun updateInterestLang(langData: List<LanguageInfo>) {
        showLoading()
        doOnCoroutine {
            // A failure always shows its message as a toast, and only code 16000 also opens the
            // upgrade dialog; any other result counts as success. Because of the safe call, the
            // view step is skipped when mView is null.
            when (val result = NetData.User.setLearnLanguage(langData)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.error.message)
                    // error code 16000 leads to the upgrade dialog
                    if (result.error.code == 16000) {
                        mView?.showConfirmDialog()
                    }
                }

                else -> {
                    hidLoading()
                    mView?.showMessageAndFinish()
                }
            }
        }
    }
}
