/*
 * Pairs the region filter screen with its presenter: the view asks for region data, and the
 * presenter answers through showRegions.
 */
package com.solvotec.match.filter.region

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.RegionData

interface FilterRegionContract {

    interface Presenter : MvpPresenter<View> {

        fun loadRegionData()

    }

    interface View : BaseView {

        fun showRegions(regions: List<RegionData.RegionLetter>)
    }
}
