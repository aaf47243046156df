/*
 * Four level codes held as strings "1" to "4" rather than ints, so they compare by string
 * equality.
 */
package app.codes

class LevelType {
    companion object {
        const val levelOne = "1"
        const val levelTwo = "2"
        const val levelThree = "3"
        const val levelFour = "4"

    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed
}
