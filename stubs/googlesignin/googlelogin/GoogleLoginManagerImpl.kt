// Stand-in for Google sign-in (not rebuilt here): no Google account service is reachable, so every
// sign-in ends in an error.
package googlelogin

import android.app.Activity

class GoogleLoginManagerImpl : GoogleLoginManager {
    override fun initialize(activity: Activity?) {}

    override fun startGoogleLogin(activity: Activity, googleLoginCallback: GoogleLoginCallback?): ActivityResultHandler? {
        googleLoginCallback?.onError(UNAVAILABLE)
        return null
    }

    override fun reset() {}

    companion object {
        const val UNAVAILABLE = "Google sign-in is not available"
    }
}
