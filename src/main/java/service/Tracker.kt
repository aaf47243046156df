package service

/** A router service that tracks usage time for teen mode; reset starts its count again. */
interface Tracker {
    fun reset()
}
