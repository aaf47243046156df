/*
 * Lets the helper ask whether an activity is exempt or already blocked.
 */
package vpn

import android.app.Activity

interface VpnBlockPolicy {
    fun isInWhiteList(activity: Activity): Boolean
    fun isBlockPageShowing(activity: Activity): Boolean
}
