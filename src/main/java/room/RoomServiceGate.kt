package room

import app.helper.SpHelper

/**
 * Entry from app-wide code into the voice room part: the room-wide switches that the server
 * config sets. Closing the room's floating window (dismissWindow) lives beside the room service,
 * so this object stays free of the room core.
 */
object RoomServiceGate {

    /** Server switch SvgaMemoryPromote: room SVGA effects play in the memory-saving mode. */
    @Volatile
    private var svgaMemoryPromote = false

    fun setSvgaMemoryPromote(open: Boolean) {
        svgaMemoryPromote = open
    }

    fun isSvgaMemoryPromote(): Boolean = svgaMemoryPromote

    /** Runs on each periodic start run: takes the stored switches again. */
    fun reset() {
        svgaMemoryPromote = SpHelper.isSvgaMemoryPromote()
    }
}
