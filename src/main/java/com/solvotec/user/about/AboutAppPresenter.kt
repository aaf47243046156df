/*
 * Fetches the app version info in a coroutine and handles it differently for the silent startup
 * check and a manual check. The silent path (isInit true) shows no loading, ignores failures and
 * only flags a newer versionCode through the view. The manual path shows loading, toasts failures,
 * and passes the result either to an AppVersionChecker service or to the view's update dialog.
 */
package com.solvotec.user.about

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.constant.getAppVersionCode
import com.solvotec.user.R
import app.helper.RouterHelper
import net.NetData
import app.log.JsonHelper
import util.getString
import app.version.callback.AppVersionChecker

/**
 * 版本更新 P 层，提供版本信息，判断是否需要更新
 *
 */
internal class AboutAppPresenter : BasePresenterImp<AboutContract.View>(),
    AboutContract.Presenter {
    /**
     * 检测版本更新
     */
    override fun checkAppInfo(isInit: Boolean) {
        doOnCoroutine {
            if (!isInit) showLoading()
            val result = NetData.Config.getAppVersion()
            // Runs on both paths, even when no loading was shown.
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    if (!isInit) {
                        val msg = result.exception.message
                        // A null or empty exception message falls back to the neterror string.
                        showToast(msg?.takeIf { it.isNotEmpty() } ?: getString(R.string.neterror))
                    }
                }

                is ApiResult.Success -> {
                    if (isInit) {
                        // The comparison is strict, so an equal versionCode (for example 45
                        // against 45) shows no tip.
                        val appVersionInfo = result.data
                        // 首次进行版本检测
                        if (appVersionInfo.versionCode > getAppVersionCode()) {
                            mView?.showNewVersionTip()
                        }
                    } else {
                        val appVersionInfo = result.data
                        // When needCheck() is true, the data is serialized to JSON and handed to
                        // the checker, and a missing service means nothing happens. No versionCode
                        // comparison is made on this manual path.
                        if (appVersionInfo.needCheck()) {
                            RouterHelper.getService(AppVersionChecker::class.java)
                                ?.checkAppVersion(JsonHelper.toJson(result.data), true)
                        } else {
                            mView?.showUpdateDialog(appVersionInfo)
                        }
                    }
                }
            }
        }
    }
}
