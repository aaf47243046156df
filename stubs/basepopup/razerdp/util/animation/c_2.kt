// Stand-in for BasePopup's animation helper (razerdp.util.animation): turns configs into a show or dismiss Animation.
package razerdp.util.animation

import android.view.animation.Animation
import android.view.animation.AnimationSet

class c_2 private constructor() {
    private val configs = ArrayList<h_2>()

    fun e(config: h_2): c_2 = apply { configs.add(config) }

    /** The show animation. */
    fun h(): Animation = build()

    /** The dismiss animation; it keeps its last frame. */
    fun f(): Animation = build().apply { fillAfter = true }

    private fun build(): Animation {
        if (configs.size == 1) return configs[0].build()
        return AnimationSet(false).apply { configs.forEach { addAnimation(it.build()) } }
    }

    companion object {
        @JvmStatic
        fun a(): c_2 = c_2()
    }
}
