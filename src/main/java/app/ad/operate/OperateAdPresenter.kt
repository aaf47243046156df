/*
 * Decides, for each ad scene, whether to show cached operation ads or request them, and keeps
 * AppMemoryCache in step with the server. fetchData chooses a path from the refresh type.
 * requestData runs the network call inside doOnCoroutine, stores the result with the current
 * server time, and calls OperateAdManage.showAdData, which reads that same cache. isAdDataChanged
 * lets a lazy refresh skip a second display when nothing changed. saveAdData sets an entry's time
 * to zero so the entry no longer counts as fresh.
 */
package app.ad.operate

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.LogHelper
import app.model.OperationAdInfo
import com.solvotec.commonbase.base.BasicPresenter
import com.solvotec.commonbase.manage.ad.AdRefreshType
import netdata.NetData

/**
 * describe : 运营广告业务逻辑层
 *
 */
internal class OperateAdPresenter(private val mManage: OperateAdManage) : BasicPresenter() {

    companion object {
        const val TAG = "OperateAdPresenter"
    }

    /**
     * 获取广告数据
     * @param scene 运营广告场景
     * @param refreshType 刷新类型
     */
    fun fetchData(scene: Int, refreshType: AdRefreshType) {
        val adMemoryCache = AppMemoryCache.getAdByScene(scene)
        when (refreshType) {
            AdRefreshType.NORMAL -> {
                //  广告数据在缓存时间内，直接显示广告缓存数据
                if (adMemoryCache != null &&
                    TimeFormatHelper.serverTimeSeconds - adMemoryCache.time <= SpHelper.getAdCacheValidTime()
                ) {
                    // The entry counts as fresh while its age in server seconds is at most
                    // SpHelper.getAdCacheValidTime(). For example, stored at 1000, now 1300 and
                    // valid time 600 give an age of 300, so the cached list is shown and no
                    // request is made.
                    mManage.showAdData()
                    return
                }
                // With no entry or a stale one, nothing is shown until the request succeeds.
                requestData(scene, refreshType)
            }

            AdRefreshType.LAZY -> {
                /**
                 * 先直接显示本地数据，再请求网络数据
                 */
                mManage.showAdData()
                // The cached list, possibly null, is already shown, so the request shows again
                // only when the fetched data differs.
                requestData(scene, refreshType)
            }

            AdRefreshType.FORCE -> {
                /**
                 * 直接请求数据
                 */
                requestData(scene, refreshType)
            }
        }
    }

    /**
     * 检查广告数据是否改变
     */
    private fun isAdDataChanged(local: List<OperationAdInfo>?, fetch: List<OperationAdInfo>?): Boolean {
        // A null on either side counts as a change, so a lazy refresh with no cache, or with a
        // null response list, always goes on to store and show.
        if (local == null || fetch == null) {
            return true
        }
        // Lists are compared in order, so the same items reordered count as a change, and so do 2
        // cached items against 3 fetched.
        if (local.size != fetch.size) {
            return true
        }
        // Only these eight fields are compared, but on the unchanged path the fetched list is
        // still stored, so other field updates reach the cache without a redraw.
        fetch.forEachIndexed { index, operationAdInfo ->
            val localItem = local[index]
            if (localItem.adIdValue != operationAdInfo.adIdValue) {
                return true
            }
            if (localItem.titleValue != operationAdInfo.titleValue) {
                return true
            }
            if (localItem.picValue != operationAdInfo.picValue) {
                return true
            }
            if (localItem.svgaUrlValue != operationAdInfo.svgaUrlValue) {
                return true
            }
            if (localItem.linkTypeValue != operationAdInfo.linkTypeValue) {
                return true
            }
            if (localItem.linkValue != operationAdInfo.linkValue) {
                return true
            }
            if (localItem.adNameValue != operationAdInfo.adNameValue) {
                return true
            }
            if (localItem.insertPositionValue != operationAdInfo.insertPositionValue) {
                return true
            }
        }
        return false
    }

    /**
     * 保存广告数据
     */
    fun saveAdData(adScene: Int) {
        val adMemoryCache = AppMemoryCache.getAdByScene(adScene)
        adMemoryCache ?: return
        val adDataList = adMemoryCache.adData
        // A time of 0 makes the NORMAL check in fetchData treat the entry as stale, while the list
        // is kept for a LAZY display.
        val timeStamp = 0L
        // 只缓存数据
        AppMemoryCache.putAdData(adScene, timeStamp, adDataList)
    }

    /**
     * 请求网络数据
     */
    private fun requestData(scene: Int, refreshType: AdRefreshType) {
        doOnCoroutine {
            val response = NetData.Config2.getAdvertiseList(scene)
            when (response) {
                is ApiResult.Success -> {
                    val localAdMemoryCache = AppMemoryCache.getAdByScene(scene)
                    // 惰性刷新
                    if (refreshType == AdRefreshType.LAZY) {
                        val result = isAdDataChanged(
                            localAdMemoryCache?.adData,
                            response.data.adList
                        )
                        if (!result) {
                            // 缓存数据
                            LogHelper.instance.logInfo(
                                TAG,
                                "checkAdData : current refresh mode is lazy , data not change ..."
                            )
                            // Storing the unchanged list with a new time lets NORMAL fetches treat
                            // it as fresh again. showAdData is skipped because the same list is
                            // already shown.
                            val timeStamp = TimeFormatHelper.serverTimeSeconds
                            AppMemoryCache.putAdData(
                                scene,
                                timeStamp,
                                response.data.adList
                            )
                            return@doOnCoroutine
                        }
                    }
                    val adDataList = response.data.adList
                    if (!adDataList.isNullOrEmpty()) {
                        val timeStamp = TimeFormatHelper.serverTimeSeconds
                        AppMemoryCache.putAdData(
                            scene,
                            timeStamp,
                            response.data.adList
                        )
                        mManage.showAdData()
                    } else {
                        LogHelper.instance.logInfo(
                            TAG,
                            "checkAdData : remote ad data is null or empty ..."
                        )
                        // An empty or null list is stored as null with the current time, so the
                        // callback receives null and NORMAL fetches do not request again within
                        // the valid window.
                        AppMemoryCache.putAdData(scene, TimeFormatHelper.serverTimeSeconds, null)
                        mManage.showAdData()
                    }
                }

                is ApiResult.Failure -> {
                    // A failure only logs a warning. The old cache entry stays, and nothing is
                    // shown except what a LAZY fetch already showed.
                    LogHelper.instance.logWarn(
                        TAG,
                        "checkAdData : ${response.exception.message}"
                    )
                }
            }
        }
    }
}
