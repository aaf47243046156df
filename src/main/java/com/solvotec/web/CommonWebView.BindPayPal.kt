/*
 * Binds a PayPal account on the server. On success it hands the returned account name to the top
 * activity as its result and closes that activity; on failure it shows the error message as a
 * toast.
 */
package com.solvotec.web

import android.app.Activity
import android.content.Intent
import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.log.ToastHelper
import app.util2.ActivityUtils
import netdata.NetData

internal suspend fun CommonWebView.bindPayPal(paypalAccount: String) {
    LoadingDialogHelper.instance.show()
    when (val result = NetData.bindPaypalAccount(paypalAccount)) {
        is ApiResult.Failure -> {
            LoadingDialogHelper.instance.dismiss()
            ToastHelper.instance.showShort(result.exception.message.orEmpty())
        }
        is ApiResult.Success -> {
            LoadingDialogHelper.instance.dismiss()
            val intent = Intent().apply {
                putExtra("account", result.data.accountName)
            }
            // If no activity is on top, the result is dropped silently.
            ActivityUtils.getTopActivity()?.let {
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }
}
