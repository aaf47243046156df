/*
 * Keeps report codes as numeric strings, 0 to 9 and 26 to 28, with an instance field holding one
 * code.
 */
package app.codes

class ReportCodes {

    companion object ReportCodesCompanion{
        const val CODE_0="0"

        const val CODE_1="1"

        const val CODE_2="2"

        const val CODE_3="3"

        const val CODE_4="4"

        const val CODE_5="5"

        const val CODE_6="6"

        const val CODE_7="7"

        const val CODE_8="8"

        const val CODE_9="9"

        const val CODE_26="26"

        const val CODE_27="27"

        const val CODE_28="28"
    }
    /**
     * Starts at CODE_0. The codes are compared as strings, so a value such as "01" would not equal
     * CODE_1, even though both read as the same number.
     */
    var code= CODE_0

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ReportCodesMarker
}
