/*
 * Extends AdServices with a way to hand it an Android Context.
 */
package app.hook

import ads.api.AdServices
import android.content.Context

interface AdMobService : AdServices {
    fun attachContext(context: Context)
}
