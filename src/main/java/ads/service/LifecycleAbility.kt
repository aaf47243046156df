/*
 * Dismisses the ad dialog; refresh does nothing but call dismissDialog.
 */
package ads.service

interface LifecycleAbility {
    fun dismissDialog()
    fun refresh() = dismissDialog()
}
