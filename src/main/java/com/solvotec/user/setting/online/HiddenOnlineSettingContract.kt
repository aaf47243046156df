/*
 * Pairs the hidden-online screen with its presenter: the view shows the hidden state or opens a
 * page, and the presenter loads and changes that state.
 */
package com.solvotec.user.setting.online

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface HiddenOnlineSettingContract {

    interface View2 : BaseView {

        fun setHiddenState(hidden: Boolean)

        fun openPage()
    }

    interface Presenter : MvpPresenter<View2> {

        fun loadData()

        fun refreshHideSwitch(hidden: Boolean)
    }
}
