/*
 * Receives reward ad events: loading, showing, cancel, clicks, failures, eCPM and the granted
 * reward.
 */
package ads.api

interface RewardAdCallback {
    fun onLoadStart()
    fun onShowCancel()
    fun onShow()
    fun onAdClick()
    fun onLoadFailure(code: Int?, msg: String?)
    fun onShowError(code: Int?, msg: String?)
    fun onRewardEcpm(ecpm: String?, currency: String)
    fun onRewardComplete(rewardType: String, rewardAmount: Int)
}
