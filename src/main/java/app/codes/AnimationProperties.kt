/*
 * Gathers View animation property names as string constants, with a StringDef annotation so lint
 * flags any other string literal wherever Marker is applied.
 */
package app.codes

import androidx.annotation.StringDef

class AnimationProperties {

    @StringDef(ALPHA, SCALE_X, SCALE_Y,TRANSLATION_X, TRANSLATION_Y, TRANSLATION_Z, ROTATION, ROTATION_X, ROTATION_Y)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    companion object {
        // 透明通道
        const val ALPHA = "alpha"
        /**
         * Each name matches a View property setter, such as setScaleX or setTranslationY, written
         * without the set prefix and with a lowercase first letter.
         */
        const val SCALE_X = "scaleX"
        const val SCALE_Y = "scaleY"
        const val TRANSLATION_X = "translationX"
        const val TRANSLATION_Y = "translationY"
        const val TRANSLATION_Z = "translationZ"

        const val ROTATION = "rotation"
        const val ROTATION_X = "rotationX"
        const val ROTATION_Y = "rotationY"
    }


}
