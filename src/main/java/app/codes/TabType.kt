/*
 * Three int tab types from 1 to 3, plus a parameterless marker annotation retained only in source.
 */
package app.codes

class TabType {
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed


    companion object {
        const val typeOne = 1
        const val typeTwo = 2
        const val typeThree = 3

    }
}
