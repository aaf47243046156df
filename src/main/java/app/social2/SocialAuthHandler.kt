/*
 * Contract for a social login provider: logging in from an Activity with results reported through
 * LoginListener, logging out, and receiving Activity results.
 */
package app.social2

import android.app.Activity
import android.content.Intent

interface SocialAuthHandler {
    fun logout2()

    fun login2(activity: Activity, callback: LoginListener)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
}
