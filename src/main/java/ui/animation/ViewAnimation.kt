/*
 * Turns a view into the animators that play one effect on it.
 */
package ui.animation

import android.animation.Animator
import android.view.View

interface ViewAnimation {
    fun createAnimators(view: View): Array<Animator>
}
