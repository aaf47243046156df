/*
 * Defines the MVP contract for the device-registered account screen. The view, a BaseView, renders
 * account data and lists of DeviceRegisteredAccountState, and it receives login parameters
 * together with their login type. The presenter, bound to that view through MvpPresenter, handles
 * refresh, reload, registration and login requests.
 */
package com.solvotec.login.account

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface DeviceRegisteredAccountContract {
    interface View2 : BaseView {
        fun showAccountData(data: String)

        fun onLoginTypeChanged(loginType: Int)

        fun onLoginParamsReady(params: MutableMap<String, Any>, loginType: Int)

        fun showDeviceRegisteredAccounts(deviceRegisteredAccountState: List<DeviceRegisteredAccountState>)

        fun hideLoading4()

        fun contactDevTeam()
    }


    interface Presenter : MvpPresenter<View2> {

        fun onRefresh()

        fun reloadAccountState(init: Boolean)

        /**
         * @param cancelDeleteAccountTaskId 注销账号任务ID
         */
        fun registerWithThirdParty(
            thirdUserId: String,
            token: String,
            loginType: Int,
            cancelDeleteAccountTaskId: Int?
        )

        /**
         * @param loginType 登录类型
         */
        fun loginWithParams(params: MutableMap<String, Any>, loginType: Int)
    }
}
