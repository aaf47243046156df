/*
 * Defines the hobby-selection screen's view, which lists hobbies and leaves for home, and its
 * presenter, which loads hobbies and saves the checked ones keyed by id.
 */
package com.solvotec.login.hobbies

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.HobbiesInfo

interface HobbiesContract {
    interface View2 : BaseView {
        fun showHobbies(hobbiesData: ArrayList<HobbiesInfo>?)

        fun toHome(hobbiesCompleted: Boolean? = null, skipBindPhone: Boolean = false)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadHobbies()

        fun saveHobbies(checkedHobbies: Map<Int, HobbiesInfo>?)
    }
}
