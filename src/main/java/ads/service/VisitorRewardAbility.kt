/*
 * Visitor reward ad counts and its dialog; the three properties and showAd only forward to the
 * abstract calls above them.
 */
package ads.service

import com.solvotec.commonbase.base.activity.BaseKtActivity

interface VisitorRewardAbility {
    fun getVisitorAdRemainingShowCount(): Int
    /**
     * The callback receives the dialog's result as a nullable Int.
     */
    fun showRewardAdDialog(visitorActivity: BaseKtActivity, adSDKType: String, visitorRewardAdResultCallback: (Int?) -> Unit)
    fun getShowVisitorAdMaxUserIndex(): Int
    fun getTodayVisitorRewardAdAvailableCount(): Int

    // The same calls under the names the visitors page uses.
    val unlockCount: Int get() = getVisitorAdRemainingShowCount()
    val unlockLimit: Int get() = getShowVisitorAdMaxUserIndex()
    val adCount: Int get() = getTodayVisitorRewardAdAvailableCount()
    fun showAd(visitorActivity: BaseKtActivity, adSDKType: String, callback: (Int?) -> Unit) =
        showRewardAdDialog(visitorActivity, adSDKType, callback)
}
