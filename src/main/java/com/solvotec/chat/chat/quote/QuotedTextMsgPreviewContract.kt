/*
 * Ties the preview screen to its presenter: translate goes in, and the outcome returns as
 * showTranslatedContent or toChargeVip.
 */
package com.solvotec.chat.chat.quote

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface QuotedTextMsgPreviewContract {

    interface View: BaseView{
        fun toChargeVip()
        fun showTranslatedContent(translatedText: String?)
    }

    interface Presenter: MvpPresenter<View> {
        fun translate(content: String, userId: String, convType: Int)
    }
}
