/*
 * Ties a view-binding property on a Fragment to the fragment's view lifecycle owner; reading that
 * owner with no view present rethrows IllegalStateException saying the view is missing or
 * destroyed.
 */
package app.common.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    viewBinder: (F) -> V
) : app.common.flow.ViewBindingProperty<F, V>(viewBinder) {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            throw IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed")
        }
    }
}
