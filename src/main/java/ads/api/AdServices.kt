/*
 * Gives access to the ad parameter requester, consent manager and splash ad loader.
 */
package ads.api

interface AdServices {
    fun adParamRequester(): AdParamRequester
    fun consentManager(): ConsentManager
    fun splashAdLoader(): SplashAdLoader
}
