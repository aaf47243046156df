/*
 * Holds the event name strings for greet and acquaintance, with a source-only marker annotation
 * for classes and files.
 */
package app.conv

class EventNames {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(
        AnnotationTarget.CLASS,
        AnnotationTarget.FILE
    )
    annotation class EventNameDef

    companion object {
        const val GREET = "greet"
        const val ACQUAINTANCE = "acquaintance"
    }
}
