/*
 * Integer message kinds, with 0 as none and 1 to 4 as text, image, voice and video, plus a marker
 * annotation for them.
 */
package app.codes

class MessageType {
    companion object {
        const val kindNone = 0
        const val kindText = 1
        const val kindImage = 2
        const val kindVoice = 3
        const val kindVideo = 4
    }
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class MessageTypeMarker
}
