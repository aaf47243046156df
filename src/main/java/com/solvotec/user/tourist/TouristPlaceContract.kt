/*
 * Defines the two sides of the tourist-place picker: the presenter loads regions and saves a
 * chosen list, and the view gets the built lists and a save confirmation.
 */
package com.solvotec.user.tourist

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.RegionData

interface TouristPlaceContract {

    interface Presenter : MvpPresenter<View2> {
        fun updateTouristPlace(data: List<RegionData.RegionLetter.Region>)
        /**
         * The map is read to mark regions already chosen, and its matching values are replaced
         * with the fetched regions.
         */
        fun getRegionData(touristPlaceMap: MutableMap<Int, RegionData.RegionLetter.Region>)
    }

    interface View2 : BaseView {
        fun showRegionData(
            regionData: MutableList<RegionData.RegionLetter.Region>,
            selectRegionData: MutableList<RegionData.RegionLetter.Region>,
            letters: List<String>,
            letterBarData: Map<Int, String>
        )

        fun onSaveSuccess()
    }
}
