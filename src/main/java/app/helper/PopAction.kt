/*
 * A navigator action whose only effect is running the optional Callback; the navigator it receives
 * is not used.
 */
package app.helper

import app.navigator.Navigator
import app.navigator.NavigatorAction

class PopAction(private val callback: Callback?) : NavigatorAction() {
    override fun onNavigate(navigator: Navigator) {
        callback?.call()
    }
}
