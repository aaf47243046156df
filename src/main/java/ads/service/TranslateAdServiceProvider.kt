package ads.service

/**
 * The ad part's services, handed out by the ad module's AdServiceLocator.
 */
interface TranslateAdServiceProvider {
    fun getAdSdkAbility(): AdSdkAbility
    fun getSplashAdAbility(): SplashAdService
    fun getVisitorRewardAbility(): VisitorRewardAbility
    fun getBalanceAbility(): BalanceAdAbility
    fun getTranslateRewardAbility(): TranslateRewardAdService
    fun getLifecycleAbility(): LifecycleAbility
    fun release()
}
