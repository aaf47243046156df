/*
 * Five tab indexes held as strings "1" to "5", so they compare by string equality and need
 * converting before any numeric use.
 */
package app.codes

class TabIndex {
    companion object {
        const val indexOne = "1"
        const val indexTwo = "2"
        const val indexThree = "3"
        const val indexFour = "4"
        const val indexFive = "5"

    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed
}
