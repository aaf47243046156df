/*
 * Refreshes the discount-package entrance from the in-memory plugin config or from the network;
 * only a successful network load that sets isShowDialog goes on to getDiscountPackageData.
 */
package com.solvotec.room.core

internal suspend fun RoomCorePresenter.refreshDiscountPackageEntranceCoroutine(isFromCache: Boolean) {
    if (isFromCache) {
        // With no cached config, the entrance is left as it is.
        val cache = app.api.AppMemoryCache.getPluginConfig() ?: return
        val mView = mView as? RoomContract.RoomViewContract
        mView?.refreshDiscountPackageEntrance(cache)
        return
    }
    val array = netdata.NetData.DiscountPackage.getRechargeEntrance()
    if (array is app.common.flow.ApiResult.Failure) {
        return
    }
    val data = (array as app.common.flow.ApiResult.Success).data
    val mView = mView as? RoomContract.RoomViewContract
    mView?.refreshDiscountPackageEntrance(data)

    if (!data.isShowDialog) {
        return
    }
    getDiscountPackageData()
}
