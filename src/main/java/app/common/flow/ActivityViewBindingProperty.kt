/*
 * Supplies a ViewBinding property for activities by passing viewBinder to ViewBindingProperty and
 * using the activity itself as the lifecycle owner.
 */
package app.common.flow

import androidx.annotation.RestrictTo
import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(
    viewBinder: (A) -> V
) : ViewBindingProperty<A, V>(viewBinder) {

    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}
