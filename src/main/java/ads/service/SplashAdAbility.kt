package ads.service

import android.app.Activity
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * The page that hosts a splash ad: its container, scope and the show and close callbacks.
 */
interface SplashAdAbility {
    fun getAdContainer(): ViewGroup?
    fun getActivity(): Activity
    fun getLifecycleScope(): CoroutineScope
    fun onSplashAdShow()
    fun onSplashAdClosed()
}
