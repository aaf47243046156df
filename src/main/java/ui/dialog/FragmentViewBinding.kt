/*
 * Lazily inflates a fragment's view binding on first read, unsynchronized, so access it from one
 * thread.
 */
package ui.dialog

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified VB: ViewBinding> Fragment.viewBinding(
    crossinline inflate: (LayoutInflater) -> VB
) = lazy(LazyThreadSafetyMode.NONE) { inflate.invoke(layoutInflater) }
