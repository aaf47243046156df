// Stand-in for the Huawei push SDK (HMS, not served): no HMS core here, so no token arrives.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor(private val context: Context) {
    /** Without HMS core there is no token: the answer is empty. */
    fun getToken(appId: String?, scope: String?): String = ""

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId(context)
    }
}
