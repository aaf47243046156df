package ads.api

import app.ad.result.AdState

/**
 * Passed to SplashAdLoader.loadSplashAd to receive each AdState it reports.
 */
interface AdEventListener {
    fun onEvent(event: AdState)
}
