/*
 * Limit constants 1 to 6 and a marker annotation; each instance carries a selected value that
 * starts at limitOne.
 */
package app.codes

class LimitCode {
    companion object {
        const val limitOne = 1
        const val limitTwo = 2
        const val limitThree = 3
        const val limitFour = 4
        const val limitFive = 5
        const val limitSix = 6
    }
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class LimitCodeMarker

    /**
     * Inferred as Int, so values outside 1 to 6 can also be assigned.
     */
    @JvmField
    var selected = LimitCode.limitOne
}
