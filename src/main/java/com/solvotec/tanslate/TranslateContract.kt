/*
 * Declares the MVP contract: the presenter takes text and language ids, and the view shows the
 * result or a notice.
 */
package com.solvotec.tanslate

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface TranslateContract {

  interface View2 : BaseView {

    fun showTranslatedContent(content: String)

    fun showNoticeDialog()
  }

  interface Presenter : MvpPresenter<View2> {

    fun translate(content: String, originalLangId: Int, targetLangId: Int, source: Int)


  }

}
