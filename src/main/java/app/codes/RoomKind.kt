/*
 * Two string scope constants, "room" and "home", and a marker annotation for parameters or fields
 * that hold one.
 */
package app.codes

class RoomKind {
    companion object {
        const val ROOM_SCOPE = "room"
        const val HOME_SCOPE = "home"
    }

    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class RoomKindMarker
}
