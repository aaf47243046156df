/*
 * Stage constants 1 to 3 and a marker annotation; SOURCE retention keeps the marker out of
 * compiled classes.
 */
package app.codes

class StageCode {
    companion object {
        const val stageOne = 1
        const val stageTwo = 2
        const val stageThree = 3
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class StageCodeMarker
}
