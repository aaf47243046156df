package room

import app.dorvarel.DorvaRelHelper
import app.helper.SpHelper

/**
 * Entry from app-wide code into the voice room part: the room's floating window and the
 * room-wide switches that the server config sets.
 */
object RoomServiceGate {

    /** Server switch SvgaMemoryPromote: room SVGA effects play in the memory-saving mode. */
    @Volatile
    private var svgaMemoryPromote = false

    fun setSvgaMemoryPromote(open: Boolean) {
        svgaMemoryPromote = open
    }

    fun isSvgaMemoryPromote(): Boolean = svgaMemoryPromote

    /** Closes the floating room window (and leaves its room); does nothing when none shows. */
    fun dismissWindow() {
        if (DorvaRelHelper.isShowing()) {
            DorvaRelHelper.closeFloatByOuter()
        }
    }

    /** Runs on each periodic start run: takes the stored switches again. */
    fun reset() {
        svgaMemoryPromote = SpHelper.isSvgaMemoryPromote()
    }
}
