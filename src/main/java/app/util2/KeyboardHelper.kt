package app.util2

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Helper class for keyboard-related operations.
 * Provides a simplified interface for keyboard visibility detection and keyboard control.
 */
object KeyboardHelper {

    /**
     * Hide the soft keyboard from the given activity.
     *
     * @param activity The Activity from which the keyboard should be hidden.
     */
    fun hideKeyboard(activity: Activity) {
        // Needs an Activity. Use hideKeyboardForView when only a view is at hand.
        KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * Hide the soft keyboard from the given view.
     *
     * @param view The view the keyboard belongs to.
     */
    fun hideKeyboardForView(view: View) {
        KeyboardUtils.hideSoftInput(view)
    }

    /**
     * Add a soft keyboard visibility listener to the given activity.
     *
     * @param activity The Activity whose soft keyboard visibility should be monitored.
     * @param listener The callback to be invoked when visibility changes.
     */
    fun addKeyboardListener(activity: Activity, listener: (Int) -> Unit) {
        // Adapts the library callback to a Kotlin function type. The Int is forwarded unchanged,
        // although the KDoc talks about visibility.
        KeyboardUtils.registerSoftInputChangedListener(activity) { keyboardHeight ->
            listener.invoke(keyboardHeight)
        }
    }

    /**
     * Show the soft keyboard for the given view.
     *
     * @param view The view to show the keyboard for.
     */
    fun showKeyboard(view: View) {
        KeyboardUtils.showSoftInput(view)
    }

    /** The same as [showKeyboard]. */
    fun showKeyboardForView(view: View) = showKeyboard(view)
}
