/*
 * Pairs the region-code screen with its presenter, which loads the region groups and hands them to
 * showRegionCodes.
 */
package com.solvotec.login.area

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RegionCodeBean

interface RegionCodeContract {
    interface View2 : BaseView {
        fun showRegionCodes(data: List<RegionCodeBean.RegionLetter>)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadRegionCodes()
    }
}
