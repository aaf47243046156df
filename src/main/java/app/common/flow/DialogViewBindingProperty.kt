/*
 * Picks the lifecycle owner for a view-binding property on a DialogFragment: the fragment itself
 * while it shows as a dialog, otherwise its view lifecycle, with a clearer error when no view
 * exists.
 */
package app.common.flow

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class DialogViewBindingProperty<F : DialogFragment, V : ViewBinding>(
    viewBinder: (F) -> V
) : app.common.flow.ViewBindingProperty<F, V>(viewBinder) {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return if (thisRef.showsDialog) thisRef
        else try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            throw IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed")
        }
    }
}
