/*
 * Defines integer codes for the two ad SDKs plus an unknown code and maps each code to a display
 * name. SdkMarker is kept only in source; through IntDef it lets lint flag marked Int values that
 * are not one of the three codes.
 */
package app.ads.splash

import androidx.annotation.IntDef

/**
 * 广告 SDK 类型定义
 */
class AdSdk {
    val sdkType: Int = SDK_TYPE_UNKNOWN

    companion object {
        /** GroMore */
        const val SDK_TYPE_GROMORE = 1

        /** ADMob */
        const val SDK_TYPE_ADMOB = 2

        /** 未知类型 */
        const val SDK_TYPE_UNKNOWN = -1

        // SDK 名称
        const val GROMORE_NAME = "GroMore"
        const val ADMOB_NAME = "ADMob"

        /**
         * 获取 SDK 名称
         */
        fun getSdkName(@SdkMarker sdk: Int): String = when (sdk) {
            // Any other value, including SDK_TYPE_UNKNOWN, falls to "Unknown"; for example 2 gives
            // "ADMob".
            SDK_TYPE_GROMORE -> GROMORE_NAME
            SDK_TYPE_ADMOB -> ADMOB_NAME
            else -> "Unknown"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @MustBeDocumented
    @IntDef(value = [
        SDK_TYPE_GROMORE,
        SDK_TYPE_ADMOB,
        SDK_TYPE_UNKNOWN
    ])
    annotation class SdkMarker
}
