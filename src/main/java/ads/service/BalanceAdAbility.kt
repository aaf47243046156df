/*
 * Opens the greet reward ad dialog; update forwards the same balance.
 */
package ads.service

interface BalanceAdAbility {
    fun showGreetRewardAdDialog(balance: Int?)
    fun update(balance: Int?) = showGreetRewardAdDialog(balance)
}
