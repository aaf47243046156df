package app.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs server calls on the app-wide scope (AppScopeHelper), so they outlive the page that
 * started them.
 */
object ApiScopeUtils {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = AppScopeHelper.instance.launch(block)
}
