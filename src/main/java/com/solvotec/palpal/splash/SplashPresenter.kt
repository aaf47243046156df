/*
 * Runs startup work for the splash screen and tells the view when it may continue, recording
 * completion in a flag that isInitComplete returns. Without agreed terms it completes at once.
 * With no access token it completes after a short delay. Otherwise it starts the chat signature
 * request and completes without waiting.
 */
package com.solvotec.palpal.splash

import app.helper.AppInitHelper
import app.helper.AppScopeHelper
import app.helper.BehaviorReportHelper
import app.helper.NetCostCollectHelper
import app.helper.NobleTitleHelper
import app.helper.SpHelper
import app.call.CallHelper
import app.room.video.RoomHelper
import app.dorvarel.DorvaRelHelper
import app.common.flow.ApiResult
import app.net.NetHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.delay
import net.NetData

class SplashPresenter :
    BasePresenterImp<SplashContract.View>(),
    SplashContract.Presenter {
    private var initCompleted = false

    private suspend fun initTimUid() {
        val result = NetData.Chat.getUserSig()
        if (result is ApiResult.Success) {
            UserInfoManager.putImId(result.data.sig)
        }
    }

    private fun markInitComplete() {
        initCompleted = true
        mView?.initComplete()
    }

    override fun init() {
        // Users who have not agreed to the terms skip all resets and data loading.
        if (!SpHelper.getAgreedUseTerm()) {
            markInitComplete()
            return
        }
        NetHelper.clearConnections()
        NobleTitleHelper.updateTitleDataIfVersionChanged()
        NetCostCollectHelper.refreshForbidState()
        CallHelper.clearCall()
        RoomHelper.clear()
        DorvaRelHelper.closeFloatByOuter(
            toCurrentRoom = false
        )

        AppInitHelper.loadLoginData()
        AppInitHelper.loadGoogleData()
        AppInitHelper.onLoggedIn()
        AppInitHelper.onUserInfoReady()
        BehaviorReportHelper.initReportTask()
        if (UserInfoManager.getAccessToken().isEmpty()) {
            doOnCoroutine {
                // isInitComplete stays false during this 300 ms wait.
                delay(300)
                markInitComplete()
            }
            return
        }
        // The signature fetch is not awaited, and a failed fetch leaves the stored IM id
        // unchanged.
        AppScopeHelper.launchOnMain {
            initTimUid()
        }
        markInitComplete()
    }

    override fun isInitComplete(): Boolean = initCompleted
}
