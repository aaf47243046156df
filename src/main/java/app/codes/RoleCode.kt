/*
 * Member and admin role constants 1 and 2, with a source-only marker annotation for values of that
 * kind.
 */
package app.codes

class RoleCode {
    companion object {
        const val roleMember = 1
        const val roleAdmin = 2
    }
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class RoleCodeMarker
}
