package com.solvotec.home

import app.config3.RoomActionListener
import app.conv.RoomStore
import app.model.HomeDialogInfo
import app.model.OperationAdInfo
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.net.response.AppVersionInfo
import com.solvotec.commonbase.type.HomeTabType

/**
 * MVP contract of the home screen. HomePresenter is the screen as the presenter sees it, View is
 * what HomeActivity implements, and HomeView is the presenter's side.
 */
interface HomeContract {

    interface HomePresenter : BaseView {

        fun setDefaultTab(tabType: HomeTabType?)

        fun refreshUnreadNoticeNum(c: Int)

        fun onAppVersionInfo(appVersionInfo: AppVersionInfo)

        fun getUiNightMode(): Int

        fun onReportPageShow()

        fun retryBindPush()

        fun showHomeDialog(homeDialogInfo: HomeDialogInfo)

        fun showOpenTeenModeDialog()

        fun showTeenModeTipDialog()

        fun setBannerAdData(data: List<OperationAdInfo>)
    }

    interface View : HomePresenter

    interface HomeView {

        fun init()

        fun getHomeBanner(): RoomActionListener?

        fun getNoticeInfo(): RoomStore?

        fun hideLoading()

        fun getHomeDialog()

        fun refreshSelfUserInfo()

        fun refreshSelfUserBubble()

        fun updateReadNoticeNum(force: Boolean)

        /**
         * An action kept for the screen to run once it is back in front; none by default.
         */
        fun getPendingActionHandler(): Runnable? = null
    }
}
