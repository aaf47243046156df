// Google Play billing stand-in (billing is not rebuilt): the store holds no purchases, so no order is ever left to confirm.
package helper

import app.log.LogHelper

object GooglePayHelper {

    private const val TAG = "GooglePayHelper"

    /** Re-checks the Google orders left unfinished; the stand-in store holds none, so nothing is confirmed. */
    suspend fun checkHistoryOrder() {
        LogHelper.i(TAG, "checkHistoryOrder: no unfinished orders")
    }
}
