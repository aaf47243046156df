/*
 * Pairs the introduce page's view callbacks with presenter actions: the presenter translates text
 * or marks a notice read, and the view shows a translation or opens the rule page.
 */
package com.solvotec.chat.setting.group.introduce

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface GroupIntroduceContract {

    interface View : BaseView {
        fun openTranslateRule()
        fun showTranslatedText(translatedText: String)
    }

    interface Presenter : MvpPresenter<View> {
        fun translate(groupIntroduce: String)
        fun setNoticeRead(groupId: String)
    }

}
