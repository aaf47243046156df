/*
 * Defines ad kind codes 0 to 3 with a lint-checked annotation, and turns a code into an English
 * name.
 */
package app.codes

import androidx.annotation.IntDef

class AdTypeConstants {


    @IntDef(AD_ZERO,AD_ONE, AD_TWO, AD_THREE)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    companion object {

        const val AD_ZERO = 0
        /** 开屏广告  */
        const val AD_ONE = 1

        /** 插屏广告  */
        const val AD_TWO = 2

        /** 原生广告  */
        const val AD_THREE = 3

       /**
        * Looks the code up through when with early returns, and anything unmatched, including
        * AD_ZERO, reaches the fallback. For example, typeName(2) gives "Interstitial" and
        * typeName(0) gives "Unknow".
        */
       fun typeName(type: Int): String {
            when (type) {
                AD_ONE ->  return "Splash"
                AD_TWO ->  return "Interstitial"
                AD_THREE ->  return "Native"
            }
            return "Unknow"
        }


    }

}
