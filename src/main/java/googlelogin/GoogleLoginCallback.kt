/*
 * Interface that reports whether a Google sign-in succeeded, failed or was cancelled.
 */
package googlelogin

interface GoogleLoginCallback {
    fun onSuccess(googleId: String?, googleToken: String?)
    fun onError(message: String?)
    fun cancel()
}
