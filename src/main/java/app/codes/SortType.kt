/*
 * Four int sort codes from 0 to 3, plus a parameterless marker annotation that is kept only in
 * source.
 */
package app.codes

class SortType {
    companion object {
        const val valueZero = 0
        const val valueOne = 1
        const val valueTwo = 2
        const val valueThree = 3
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed
}
