/*
 * Two int view types, 1 and 2, with a source-only parameterless marker annotation.
 */
package app.codes

class ViewType {
    companion object {
        const val typeOne = 1
        const val typeTwo = 2
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed
}
