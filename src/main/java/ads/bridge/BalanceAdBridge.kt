/*
 * Implements BalanceAdAbility by passing the possibly null balance to GreetRewardAdManager
 * unchanged.
 */
package ads.bridge

import ad.reward.GreetRewardAdManager
import ads.service.BalanceAdAbility

class BalanceAdBridge : BalanceAdAbility {
    override fun showGreetRewardAdDialog(balance: Int?) {
        GreetRewardAdManager.showGreetRewardAdDialog(balance)
    }
}
