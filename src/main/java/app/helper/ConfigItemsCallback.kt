/*
 * Passes a list of app config items, once it is ready, to the object that asked for them.
 */
package app.helper

import app.model.AppConfigItem

interface ConfigItemsCallback {
    fun onConfigItemsReady(appConfigItems: List<AppConfigItem>)
}
