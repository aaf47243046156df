/*
 * Serves one ad scene for a screen. fetchAdData logs the request and passes the scene to the
 * presenter, which either shows the cached entry or fetches from the network. showAdData reads the
 * AppMemoryCache entry for mScene and passes its list to mShowAdCallback. The presenter calls
 * showAdData too, so AppMemoryCache is the state both classes share.
 */
package app.ad.operate

import app.api.AppMemoryCache
import app.log.LogHelper
import app.model.OperationAdInfo
import com.solvotec.commonbase.manage.ad.AdRefreshType
import kotlin.LazyThreadSafetyMode

/**
 * describe : 运营广告业务管理器，该类用来处理运营广告数据的拉取、缓存和数据展示
 *
 * @param mScene 运营广告业务场景
 * @param mShowAdCallback 展示数据回调，空数据表示不展示当前运营广告
 */
class OperateAdManage(
    private val mScene: Int,
    private val mShowAdCallback: (List<OperationAdInfo>?) -> Unit
) {

    companion object {
        const val TAG = "OperateAdManage"
    }

    private val presenter: OperateAdPresenter by lazy(LazyThreadSafetyMode.NONE) {
        OperateAdPresenter(this)
    }

    /**
     * 保存广告数据
     * @param adScene 运营广告场景
     */
    fun saveAdData(adScene: Int) {
        presenter.saveAdData(adScene)
    }

    /**
     * 解除绑定Presenter
     */
    fun detachPresenter() {
        presenter.detachView()
    }

    /**
     * 获取广告数据
     * @param refreshType 刷新类型
     */
    fun fetchAdData(refreshType: AdRefreshType) {
        LogHelper.instance.logInfo(
            TAG,
            "getAdData : scene = $mScene ,  refreshType : ${refreshType.name}"
        )
        presenter.fetchData(mScene, refreshType)
    }

    /**
     * 展示广告数据
     */
    fun showAdData() {
        LogHelper.instance.logInfo(TAG, "showAdData")
        val adMemoryCache = AppMemoryCache.getAdByScene(mScene)
        val cachedAdData = adMemoryCache?.adData
        // The callback receives null both when the scene has no cache entry and when the entry
        // holds a null list.
        mShowAdCallback.invoke(cachedAdData)
    }
}
