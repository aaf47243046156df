package ads.api

interface RewardAdCallback {
    fun onAdLoaded()
    fun onAdClosed()
    fun onAdShown()
    fun onAdClicked()
    fun onLoadFailed(code: Int?, msg: String?)
    fun onShowFailed(code: Int?, msg: String?)
    /**
     * ecpm may be null, while currency is always supplied.
     */
    fun onAdRevenue(ecpm: String?, currency: String)
    fun onRewarded(rewardType: String, rewardAmount: Int)
}
