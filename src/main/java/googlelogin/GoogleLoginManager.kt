/*
 * Interface to set up Google sign-in with an activity, start a login that returns a result
 * handler, and reset it.
 */
package googlelogin

import android.app.Activity

interface GoogleLoginManager {
    fun initialize(activity: Activity?)
    fun startGoogleLogin(
        activity: Activity,
        googleLoginCallback: GoogleLoginCallback?
    ): ActivityResultHandler?
    fun reset()
}
