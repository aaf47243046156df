/*
 * A contract for opening a route by its string, with optional parameters that default to null.
 */
package app.helper

import android.content.Context

interface RouteHandler {
    fun navigate(context: Context?, router: String, params: Map<String, Any>? = null)
}
