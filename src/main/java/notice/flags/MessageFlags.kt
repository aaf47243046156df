/*
 * Integer codes for audio and video message types, starting at 1, with a source-retained
 * annotation for marking them.
 */
package notice.flags

class MessageFlags {
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class MessageFlagDef

    companion object {
        const val TYPE_AUDIO: Int = 1
        const val TYPE_VIDEO: Int = 2
    }
}
