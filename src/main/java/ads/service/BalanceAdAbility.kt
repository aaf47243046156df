package ads.service

interface BalanceAdAbility {
    fun showGreetRewardAdDialog(balance: Int?)
}
