// Stand-in for BasePopup's animation helper (razerdp.util.animation): turns configs into a show or dismiss Animation.
// The library's AnimationHelper.asAnimation() hands out a separate builder; here the helper is its own builder.
package razerdp.util.animation

import android.view.animation.Animation
import android.view.animation.AnimationSet

class AnimationHelper private constructor() {
    private val configs = ArrayList<TranslationConfig>()

    fun withTranslation(config: TranslationConfig): AnimationHelper = apply { configs.add(config) }

    /** The show animation. */
    fun toShow(): Animation = build()

    /** The dismiss animation; it keeps its last frame. */
    fun toDismiss(): Animation = build().apply { fillAfter = true }

    private fun build(): Animation {
        if (configs.size == 1) return configs[0].build()
        return AnimationSet(false).apply { configs.forEach { addAnimation(it.build()) } }
    }

    companion object {
        @JvmStatic
        fun asAnimation(): AnimationHelper = AnimationHelper()
    }
}
