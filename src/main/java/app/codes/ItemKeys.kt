/*
 * Holds a mutable string key together with fourteen digit-string constants, "0" through "13", and
 * a Marker annotation that is kept only in source.
 */
package app.codes

class ItemKeys {
    /**
     * Starts as KEY_0, which is "0"; it has no custom setter, so any string can be assigned.
     */
    var key: String = KEY_0

    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    /**
     * Each value is the decimal text of its suffix, so KEY_10 is the string "10", not a number.
     */
    companion object {
        const val KEY_0: String = "0"
        const val KEY_1: String = "1"
        const val KEY_2: String = "2"
        const val KEY_3: String = "3"
        const val KEY_4: String = "4"
        const val KEY_5: String = "5"
        const val KEY_6: String = "6"
        const val KEY_7: String = "7"
        const val KEY_8: String = "8"
        const val KEY_9: String = "9"
        const val KEY_10: String = "10"
        const val KEY_11: String = "11"
        const val KEY_12: String = "12"
        const val KEY_13: String = "13"
    }
}
