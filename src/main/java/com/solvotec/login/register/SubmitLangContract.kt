/*
 * Declares the view callback for a finished language submission and the presenter call that sends
 * the login type, the chosen region id, and the native and interest languages.
 */
package com.solvotec.login.register

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.LanguageInfo

interface SubmitLangContract {
    interface SubmitLangView : BaseView {
        fun onSubmitSuccess()
    }

    interface SubmitLangPresenterApi : MvpPresenter<SubmitLangView> {
        /**
         * 提交语言信息
         */
        fun submitLangInfo(
            loginType: Int,
            regionId: Int,
            nativeLang: LanguageInfo,
            interestLang: LanguageInfo,
        )
    }
}
