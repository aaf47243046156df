/*
 * Holds a mutable string tab starting at KEY_0, plus four digit-string keys "0" to "3" and a
 * source-only Marker annotation.
 */
package app.codes

class TabKeys {
    var tab: String = KEY_0

    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    companion object {
        const val KEY_0: String = "0"
        const val KEY_1: String = "1"
        const val KEY_2: String = "2"
        const val KEY_3: String = "3"
    }
}
