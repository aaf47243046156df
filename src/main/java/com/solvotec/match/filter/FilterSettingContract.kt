/*
 * Pairs a filter settings view that refreshes VIP-dependent visibility with a presenter that
 * reloads user info.
 */
package com.solvotec.match.filter

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface FilterSettingContract {
    interface View2 : BaseView {
        fun updateVipVisibility()
    }

    interface Presenter : MvpPresenter<View2> {
        fun refreshUserInfo()
    }
}
