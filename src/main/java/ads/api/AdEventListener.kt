/*
 * Single-method callback that receives ad state events, usable as a lambda.
 */
package ads.api

import app.ad.result.AdState

fun interface AdEventListener {
    fun onEvent(event: AdState)
}
