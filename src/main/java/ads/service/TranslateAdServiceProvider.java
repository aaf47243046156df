package ads.service;

/**
 * The ad part's services, handed out by the ad module's AdServiceLocator. Written in Java so that
 * Kotlin callers may read each getter as a property as well (rewardAdService, adConfig, ...).
 */
public interface TranslateAdServiceProvider {
    AdSdkAbility getAdSdkAbility();

    SplashAdService getSplashAdManager();

    VisitorRewardAbility getVisitorRewardAbility();

    BalanceAdAbility getBalanceAbility();

    TranslateRewardAdService getTranslateRewardAbility();

    LifecycleAbility getLifecycleAbility();

    void release();

    // The same services under the other names their callers use.
    default TranslateRewardAdService provideService() {
        return getTranslateRewardAbility();
    }

    default TranslateRewardAdService translateRewardService() {
        return getTranslateRewardAbility();
    }

    default TranslateRewardAdService getRewardAdService() {
        return getTranslateRewardAbility();
    }

    default TranslateRewardAdService getTranslateRewardAdService() {
        return getTranslateRewardAbility();
    }

    default VisitorRewardAbility rewardAd() {
        return getVisitorRewardAbility();
    }

    default AdSdkAbility getAdConfig() {
        return getAdSdkAbility();
    }

    default BalanceAdAbility getAdNotifier() {
        return getBalanceAbility();
    }

    default LifecycleAbility getAdHolder() {
        return getLifecycleAbility();
    }

    /** The splash service, which also opens the AdMob test tool. */
    default SplashAdService getTestLauncher() {
        return getSplashAdManager();
    }
}
