/*
 * Three int option codes from 0 to 2, plus a parameterless marker annotation kept only in source.
 */
package app.codes

class OptionType {
    companion object {
        const val optionZero = 0
        const val optionOne = 1
        const val optionTwo = 2
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed
}
