// Stand-in for the Alipay payment SDK (not served): no Alipay app or server is reachable, so every
// payment ends unpaid, as a user cancel ("6001"), unless a test itself sets another status.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity?) {
    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to resultStatus, "result" to "", "memo" to "payment unavailable")

    companion object {
        /** The status every payment answers; only a test's own call changes it. */
        @JvmStatic
        var resultStatus: String = "6001"
    }
}
