/*
 * Takes an activity in initialize; login reports through the callback and may return a result
 * handler.
 */
package app.social

import android.app.Activity

interface SocialLoginProvider {
    fun initialize(activity: Activity)
    fun login(callback: LoginCallback): ShareResultHandler?
}
