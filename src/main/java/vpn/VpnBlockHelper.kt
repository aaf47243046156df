/*
 * Opens the VPN block page over the top activity when the server returns a particular error code.
 * handleErrorCode reacts only to that code by calling showBlockPage. showBlockPage first checks
 * that a top activity exists and is alive. It then asks the routed VpnBlockPolicy whether a block
 * page is already showing or the activity is whitelisted, and routes to the block page only if
 * neither is true.
 */
package vpn

import android.app.Activity
import app.helper.RouterHelper
import app.log.LogHelper
import com.blankj.utilcode.util.ActivityUtils

object VpnBlockHelper {

    @JvmStatic
    val instance: VpnBlockHelper get() = this
    const val TAG = "VpnBlockHelper"

    /**
     * Resolved once on first access, without synchronization; a null service makes both policy
     * checks pass through.
     */
    private val policyLazy = lazy(LazyThreadSafetyMode.NONE) {
        createPolicy()
    }

    private fun createPolicy() = RouterHelper.getService(VpnBlockPolicy::class.java)

    val policy by policyLazy

    fun showBlockPage() {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            LogHelper.logInfo(TAG, "handleBlockedVpnMsg: top activity is null")
            return
        }
        if (ActivityUtils.isActivityAlive(topActivity).not()) {
            LogHelper.logInfo(TAG, "handleBlockedVpnMsg: top activity [$topActivity] is not alive")
            return
        }
        if (policy?.isBlockPageShowing(topActivity) == true) {
            LogHelper.logInfo(TAG, "handleBlockedVpnMsg: block page is showing")
            return
        }
        if (policy?.isInWhiteList(topActivity) == true) {
            LogHelper.logInfo(TAG, "handleBlockedVpnMsg: activity [$topActivity] in white list")
            return
        }

        LogHelper.logInfo(TAG, "handleBlockedVpnMsg: show block page")
        RouterHelper.openVpnBlock(topActivity)
    }

    fun handleErrorCode(errorCode: Int): Boolean {
        LogHelper.logInfo(TAG, "checkBlockedVpn: errorCode = $errorCode")
        // Returns true only for this code, so the caller knows the error was handled.
        if (errorCode == 15301) {
            showBlockPage()
            return true
        }
        return false
    }
}
