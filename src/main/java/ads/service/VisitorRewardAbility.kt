package ads.service

import com.solvotec.commonbase.base.activity.BaseKtActivity

interface VisitorRewardAbility {
    fun getVisitorAdRemainingShowCount(): Int
    fun showRewardAdDialog(visitorActivity: BaseKtActivity, adSDKType: String, visitorRewardAdResultCallback: (Int?) -> Unit)
    fun getShowVisitorAdMaxUserIndex(): Int
    fun getTodayVisitorRewardAdAvailableCount(): Int
}
