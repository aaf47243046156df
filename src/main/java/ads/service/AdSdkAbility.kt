package ads.service

/**
 * Ad SDK config calls that other parts reach through TranslateAdServiceProvider.
 */
interface AdSdkAbility {
    fun clearConfig()
    fun getChannelName(): String
    fun checkConfigExpire()
    val adSdkType: String get() = getChannelName()
}
