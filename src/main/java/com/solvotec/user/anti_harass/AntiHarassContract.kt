/*
 * Links the anti-harassment screen and presenter: the presenter loads or saves the switch state
 * and two option indices, and reports each loaded PreventHarassData through
 * onPreventHarassDataLoaded.
 */
package com.solvotec.user.anti_harass

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.PreventHarassData

/**
 * 防騷擾/私訊
 */
interface AntiHarassContract {
    interface ViewContract : BaseView {
        fun onPreventHarassDataLoaded(preventHarassData: PreventHarassData)
    }

    interface PresenterContract : MvpPresenter<ViewContract> {
        fun getPreventHarass()
        fun setPreventHarass(isCheck: Boolean, directMessageIndex: Int, momentIndex: Int)
    }
}
