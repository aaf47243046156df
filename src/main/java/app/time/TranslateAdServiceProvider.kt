package app.time

/** The ad part's service contract, known here under this name. */
typealias TranslateAdServiceProvider = ads.service.TranslateAdServiceProvider

/** The splash ad service and its host page, known here under these names. */
typealias SplashAdManager = ads.service.SplashAdService
typealias SplashAdAbility = ads.service.SplashAdAbility
typealias RewardAd = ads.service.VisitorRewardAbility
/** The translate result reporter a screen creates for itself: the ad part's bridge. */
typealias TranslateRewardAdService = ads.bridge.AdResultBridge
