/*
 * Holds integer codes as compile-time constants in a companion object, so they can be used without
 * an instance, plus a marker annotation that applies to functions, fields and value parameters.
 */
package app.chat.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

class MessageCodes {

    // Numeric message type codes.
    companion object {
        const val CODE_1206 = 1206
        const val CODE_1207 = 1207
        const val CODE_1208 = 1208
        const val CODE_1210 = 1210

        const val CODE_1211 = 1211
        const val CODE_1213 = 1213
        const val CODE_1214 = 1214
        const val CODE_1216 = 1216
        const val CODE_1217 = 1217
        const val CODE_1218 = 1218

        const val CODE_3000 = 3000
    }

    /**
     * Source retention drops the annotation from compiled classes, so reflection never sees it.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    @MustBeDocumented
    annotation class Marker()
}
