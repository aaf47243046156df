package helper

import app.helper.SpHelper

/** Keeps track of the optional-update prompt that the home screen shows. */
object AppUpdateHelper {

    /**
     * Called when the home screen has been handed a new optional version. The prompt's show time
     * is stored, so that the same-day check in app.update.AppVersionChecker skips it until tomorrow.
     */
    fun onVersionInfoUpdated() {
        SpHelper.markLastShowAppVersionTime()
    }
}
