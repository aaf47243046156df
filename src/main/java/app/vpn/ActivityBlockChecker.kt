/*
 * Decides for a VPN block policy whether an activity is exempt and whether the block page is
 * already showing. The ActivityFilter service is looked up through RouterHelper on first use and
 * then cached.
 */
package app.vpn

import android.app.Activity
import app.config3.ActivityFilter
import app.helper.RouterHelper
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.home.vpn.BlockVpnDialog
import service.ServiceImpl
import vpn.VpnBlockPolicy

@ServiceImpl
class ActivityBlockChecker :
    VpnBlockPolicy {

    /**
     * NONE gives no synchronisation, so two threads reaching this first at the same time may
     * resolve the service twice; a null result is also cached and never looked up again.
     */
    private val configLazy = lazy(LazyThreadSafetyMode.NONE) {
        resolveConfigService()
    }

    private fun resolveConfigService(): ActivityFilter? =
        RouterHelper.getService(ActivityFilter::class.java)

    override fun isInWhiteList(activity: Activity): Boolean {
        // Room activities are exempt whatever their class.
        if (getConfigService()?.isRoomActivity(activity) == true) {
            return true
        }

        if (activity !is BaseKtActivity) {
            return false
        }
        // Exempt only when acConfig exists and autoRetry is exactly false; a null acConfig or
        // autoRetry true gives false.
        return activity.acConfig?.autoRetry == false
    }

    /**
     * The block page counts as showing only when the activity itself is a BlockVpnDialog.
     */
    override fun isBlockPageShowing(activity: Activity): Boolean = activity is BlockVpnDialog

    private fun getConfigService(): ActivityFilter? = configLazy.value
}
