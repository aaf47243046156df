/*
 * Names page events as string constants, with an instance field holding one event name that starts
 * undefined.
 */
package app.codes

class PageEvents {

    companion object PageEventsCompanion{
        const val SPLASH="Splash"

        const val TRANSIT="Transit"

        const val SUBMIT_BASIC="SubmitBasic"

        const val SUBMIT_LANG="SubmitLang"

        const val DELETE_ACCOUNT="DeleteAccount"

        const val LOG_OUT="LogOut"

        const val LOGIN_EXPIRED="LoginExpired"

        const val UNDEFINED_EVENT="Undfined"

    }

    /**
     * A new instance holds UNDEFINED_EVENT, whose value is "Undfined", until a caller assigns one
     * of the constants. Any check for it should use the constant rather than a retyped literal.
     */
    var eventName= UNDEFINED_EVENT

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class PageEventsMarker
}
