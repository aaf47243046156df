/*
 * Integer codes for a chat's kind (single, group or channel), numbered 0 to 2, plus a
 * source-retained marker annotation.
 */
package notice.flags

class ChatKind {
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ChatKindDef

    companion object {
        const val KIND_SINGLE: Int = 0
        const val KIND_GROUP: Int = 1
        const val KIND_CHANNEL: Int = 2
    }
}
