/*
 * Returns the nearest Activity or InputMethodService in a context's wrapper chain, or throws when
 * the chain has neither.
 */
package ui.display

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

object UiContextResolver {
    // Unwraps the ContextWrapper chain until an Activity or InputMethodService is reached.
    fun findUiContext(context: Context): Context {

        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            if (ctx is InputMethodService) {
                return ctx
            }
            // A null base returns the current wrapper itself; a base that is no wrapper ends the
            // loop.
            ctx = ctx.baseContext ?: return ctx
        }

        throw IllegalArgumentException("Context $context is not a UiContext")
    }
}
