/*
 * Integer constants for whether a user is the caller or the callee in a call, with a
 * source-retained annotation for marking them.
 */
package notice.flags

class CallRole {
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class CallRoleDef

    companion object {
        const val ROLE_CALLER: Int = 0
        const val ROLE_CALLEE: Int = 1
    }
}
