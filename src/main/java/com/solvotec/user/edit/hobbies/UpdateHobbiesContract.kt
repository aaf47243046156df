/*
 * Defines the hobby-editing presenter and view: the presenter loads the catalog against a
 * preselection and saves chosen hobbies keyed by id, and the view shows the list and confirms
 * saving.
 */
package com.solvotec.user.edit.hobbies

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.HobbiesInfo

/**
 * 修改爱好契约
 */
interface UpdateHobbiesContract {
    interface HobbiesPresenter : MvpPresenter<HobbiesView> {
        //加载我的兴趣
        fun getHobbiesData(checkedHobbiesData: List<HobbiesInfo>?)

        //保存兴趣爱好
        fun updateHobbies(hobbesMap: Map<Int, HobbiesInfo>)
    }

    interface HobbiesView : BaseView {
        //显示保存成功
        fun onSaveSuccess()

        //加载我的爱好
        fun showHobbies(hobbiesData: ArrayList<HobbiesInfo>?)
    }


}
