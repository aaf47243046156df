/*
 * Holds three string action constants and a marker annotation for parameters or fields that carry
 * one of them.
 */
package app.codes

class ActionVerb {
    companion object {
        const val TRANSLATE_ACTION = "translate"
        const val ACCOST_ACTION = "accost"
        const val VISITOR_ACTION = "visitor"
    }

    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ActionVerbMarker
}
