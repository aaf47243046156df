package app.event

/** Router service of the event module; home releases and stops it when it starts. */
interface EventHelper {
    fun release()

    fun stop()
}
