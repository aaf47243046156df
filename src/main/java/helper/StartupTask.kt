package helper

import app.helper.AppInitHelper
import app.helper.AppScopeHelper

/** The start work that waits until the home screen is up. */
object StartupTask {

    /**
     * Loads the app data, the blacklist (only without a local copy) and the user remarks from the
     * server; each load runs on its own scope, so home does not wait for them.
     */
    fun run() {
        AppInitHelper.loadAppData()
        AppInitHelper.loadBlackList()
        AppScopeHelper.launch {
            AppInitHelper.initUserAlias()
        }
    }
}
