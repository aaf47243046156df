package app.util2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * File size unit constants.
 */
class SizeUnits {
    /**
     * UNIT_GB is 1,073,741,824, still below Int.MAX_VALUE. One more 1024 factor would overflow
     * Int.
     */
    companion object {
        /** Bytes unit constant */
        const val UNIT_BYTE = 1

        /** Kilobytes unit constant (1024 bytes) */
        const val UNIT_KB = 1024

        /** Megabytes unit constant (1024 * 1024 bytes) */
        const val UNIT_MB = 1024 * 1024

        /** Gigabytes unit constant (1024 * 1024 * 1024 bytes) */
        const val UNIT_GB = 1024 * 1024 * 1024

    }

    /**
     * SOURCE retention means the annotation is not present at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SizeUnit
}
