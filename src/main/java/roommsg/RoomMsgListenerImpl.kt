package roommsg

import ad.splash.GroMoreSplashAdLoader
import ads.api.AdParamRequester
import ads.api.ConsentManager
import ads.api.SplashAdLoader
import app.room.message.RoomMsgListener
import app.status.Result
import reward.GroMoreRewardAdLoader

/**
 * The GroMore ad services (channel type 1). GroMore asks for no consent, so its SDK is ready once
 * set up. Each splash load gets a new loader, since a loader runs one flow.
 */
class RoomMsgListenerImpl : RoomMsgListener {
    override fun adParamRequester(): AdParamRequester = GroMoreRewardAdLoader()

    override fun consentManager(): ConsentManager = NoConsentManager

    override fun splashAdLoader(): SplashAdLoader = GroMoreSplashAdLoader()

    private object NoConsentManager : ConsentManager {
        override suspend fun requestConsentInfo(isDebugMode: Boolean): Result = Result.Success
        override fun isConsentReady(): Boolean = true
        override fun isConsentRequired(): Boolean = false
    }
}
