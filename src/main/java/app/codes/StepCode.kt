/*
 * Step constants 1 to 4 and a marker annotation; each instance tracks a step field that begins at
 * stepOne.
 */
package app.codes

class StepCode {
    companion object {
        const val stepOne = 1
        const val stepTwo = 2
        const val stepThree = 3
        const val stepFour = 4
    }
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class StepCodeMarker

    @JvmField
    var step: Int = StepCode.stepOne
}
