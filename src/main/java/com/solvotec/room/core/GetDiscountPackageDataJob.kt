/*
 * Loads discount packages from the network. Only when that call succeeds does it open the
 * discount-package charge screen on the top activity, passing 10003.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import app.helper.RouterHelper
import app.util2.ActivityUtils
import netdata.NetData

internal class GetDiscountPackageDataJob() {
    suspend fun run() {
        val result = NetData.DiscountPackage.getDiscountPackages(false)
        if (result is ApiResult.Failure) { return }
        RouterHelper.openRoomDiscountPackageCharge(ActivityUtils.getTopActivity(), 10003)
    }
}
