/*
 * Pairs a region-picking view that receives one RegionData result with a presenter whose
 * loadRegions call fetches it.
 */
package com.solvotec.login.register

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.RegionData

interface ChooseRegionContract {
    interface ChooseRegionView : BaseView {
        /**
         * 展示国家信息
         */
        fun showRegions(result: RegionData)
    }

    interface ChooseRegionPresenterApi : MvpPresenter<ChooseRegionView> {
        /**
         * 加载国家信息
         */
        fun loadRegions()
    }
}
