/*
 * Implements LifecycleAbility by handing dialog dismissal straight to RewardAdDialogHelper.
 */
package ads.bridge

import ad.reward.RewardAdDialogHelper
import ads.service.LifecycleAbility

class AdLifecycleBridge : LifecycleAbility {
    override fun dismissDialog() {
        RewardAdDialogHelper.dismissDialog()
    }
}
