package ext

import android.view.View
import androidx.core.view.ViewCompat

/** True when the string is neither null nor empty. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** True when the view lays out right to left. */
fun View.isRTL(): Boolean = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/** The state types a visibility policy lists, from the given type numbers. */
fun stateTypeOf(vararg types: Int): Set<Int> = types.toSet()
