/*
 * Contract for fetching consent info, checking whether consent is ready or required, and showing
 * the consent form.
 */
package ads.api

import android.app.Activity
import app.status.Result

interface ConsentManager {
    /**
     * Default returns true without showing anything.
     */
    suspend fun showConsentForm(
        activity: Activity,
        isDebugMode: Boolean,
        onConsentUiChanged: (Boolean) -> Unit
    ): Boolean = true
    suspend fun requestConsentInfo(isDebugMode: Boolean): Result
    fun isConsentReady(): Boolean
    fun isConsentRequired(): Boolean
}
