/*
 * Implements VisitorRewardAbility by forwarding every count lookup and the dialog request to
 * VisitorRewardAdManage, without changing any values.
 */
package ads.bridge

import ad.reward.VisitorRewardAdManage
import ads.service.VisitorRewardAbility
import com.solvotec.commonbase.base.activity.BaseKtActivity

class VisitorRewardBridge : VisitorRewardAbility {
    override fun getVisitorAdRemainingShowCount(): Int {
        return VisitorRewardAdManage.getVisitorAdRemainingShowCount()
    }

    /**
     * The Int? result callback is handed over as is. When it runs, and with what value, is decided
     * by VisitorRewardAdManage.
     */
    override fun showRewardAdDialog(
        visitorActivity: BaseKtActivity,
        adSDKType: String,
        visitorRewardAdResultCallback: (Int?) -> Unit
    ) {
        VisitorRewardAdManage.showRewardAdDialog(
            visitorActivity,
            adSDKType,
            visitorRewardAdResultCallback
        )
    }

    override fun getShowVisitorAdMaxUserIndex(): Int {
        return VisitorRewardAdManage.getShowVisitorAdMaxUserIndex()
    }

    override fun getTodayVisitorRewardAdAvailableCount(): Int {
        return VisitorRewardAdManage.getTodayVisitorRewardAdAvailableCount()
    }
}
