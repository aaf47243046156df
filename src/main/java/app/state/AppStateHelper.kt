package app.state

import app.api.AppMemoryCache

/** The app's foreground state as AppLifecycleStateManager keeps it. */
object AppStateHelper {
    /** True while the app is in the background (the flag AppLifecycleStateManager logs as AppPaused). */
    @JvmStatic
    fun isAppPaused(): Boolean = AppMemoryCache.enabled
}
