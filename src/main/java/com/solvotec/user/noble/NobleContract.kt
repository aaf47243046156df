/*
 * Declares the view and presenter contract for the noble screens. NobleView gives every callback
 * an empty default, so each view overrides only what it shows, and getUiState defaults to null.
 * NoblePresenter leaves loadNobleData, refresh, reloadData and setMysteriousManSwitch without
 * bodies, so every implementation must define them. The other presenter calls are optional no-ops.
 */
package com.solvotec.user.noble

import app.model.NobleHonorIncreaseData
import app.model.NoblePrivilegeDetail
import app.ui.UiState
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.NobleDescData
import com.solvotec.commonbase.dao.resp.NobleInfo

interface NobleContract {
    interface NobleView : BaseView {
        //贵族信息
        fun showNobleInfo(myNobleInfo: NobleInfo, nobleDescData: NobleDescData, refresh: Boolean?) {}

        fun getUiState(): UiState? = null

        fun onUiStateChanged(uiState: UiState?) {}

        //贵族隐身
        fun onHideChanged(isHide: Boolean) {}

        //荣誉值
        fun onNobleHonorIncrease(nobleHonorIncreaseInfo: NobleHonorIncreaseData?) {}

        //贵族详情
        fun showNoblePrivilegeDetail(noblePrivilegeDetail: NoblePrivilegeDetail, selectPrivilegeId: Int?) {}

        fun onNobleRefreshed() {}
    }

    interface NoblePresenter : MvpPresenter<NobleView> {
        //初始化数据
        fun initNobleData(refresh: Boolean? = false) {}

        //请求贵族信息
        fun loadNobleData()

        //开启隐身
        fun setNobleHidden(hide: Boolean) {}

        //贵族详情
        fun getNoblePrivilegeDesc(nobleLevel: Int, selectPrivilegeId: Int? = null) {}

        fun refresh()

        fun reloadData()

        /**
         * turnOn is the switch's new checked state from the user's toggle.
         */
        fun setMysteriousManSwitch(turnOn: Boolean)
    }
}
