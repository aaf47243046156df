/*
 * Four int role codes from 1 to 4, with a mutable currentRole that starts at roleOne and accepts
 * any Int.
 */
package app.codes

class RoleType {
    @JvmField
    var currentRole: Int = roleOne

    companion object {
        const val roleOne = 1
        const val roleTwo = 2
        const val roleThree = 3
        const val roleFour = 4
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed


}
