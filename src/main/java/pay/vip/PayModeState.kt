/*
 * Holds a payment mode as a string, starting at MODE_1, with a source-only Marker annotation.
 */
package pay.vip

class PayModeState {
    companion object {
        const val MODE_1 = "1"
        const val MODE_2 = "2"

    }

    var mode: String = MODE_1

    @MustBeDocumented
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Marker
}
