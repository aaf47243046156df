// Stand-in for BasePopup's animation configs (razerdp.util.animation): a slide or scale, in or out, with its duration.
// The four presets keep the app's short field names: the library's TranslationConfig presets they stand for (FROM_*/TO_*)
// can't be told apart from the names alone.
package razerdp.util.animation

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

class TranslationConfig private constructor(private val slide: Boolean, private val show: Boolean, private val duration: Long) {
    /** The same config with [duration] milliseconds. */
    fun duration(duration: Long): TranslationConfig = TranslationConfig(slide, show, duration)

    internal fun build(): Animation {
        val a = if (slide) {
            val (from, to) = if (show) 1f to 0f else 0f to 1f
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to)
        } else {
            val (from, to) = if (show) 0f to 1f else 1f to 0f
            ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        a.duration = duration
        return a
    }

    companion object {
        /** Slides in from the bottom. */
        @JvmField val x = TranslationConfig(slide = true, show = true, duration = 300)

        /** Slides out to the bottom. */
        @JvmField val B = TranslationConfig(slide = true, show = false, duration = 300)

        /** Scales in from the centre. */
        @JvmField val z = TranslationConfig(slide = false, show = true, duration = 300)

        /** Scales out to the centre. */
        @JvmField val D = TranslationConfig(slide = false, show = false, duration = 300)
    }
}
