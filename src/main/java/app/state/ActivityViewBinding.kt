/*
 * Lazily inflates an activity's view binding with the activity's own layout inflater.
 */
package app.state

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> ComponentActivity.lazyBinding(
    crossinline inflate: (LayoutInflater) -> VB
): Lazy<VB> {
    // No locking, so the first access must not race across threads.
    return lazy(LazyThreadSafetyMode.NONE) {
        inflate(layoutInflater)
    }
}
