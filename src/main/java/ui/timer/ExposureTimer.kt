package ui.timer

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The visible item range of the moment lists, as reported while they scroll: the first and last
 * visible adapter positions and the share of an item's height that must show for it to count.
 * Listeners (such as an auto-play or exposure tracker) are told of every report.
 */
object ExposureTimer {

    fun interface RangeListener {
        fun onVisibleRange(first: Int, last: Int, visibleRatio: Float)
    }

    private val listeners = CopyOnWriteArrayList<RangeListener>()

    var firstVisible: Int = -1
        private set
    var lastVisible: Int = -1
        private set
    var visibleRatio: Float = 0f
        private set

    @JvmStatic
    fun addListener(listener: RangeListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: RangeListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun update(first: Int, last: Int, ratio: Float) {
        firstVisible = first
        lastVisible = last
        visibleRatio = ratio
        listeners.forEach { it.onVisibleRange(first, last, ratio) }
    }

    /** The same as [update]. */
    @JvmStatic
    fun reportVisibleRange(first: Int, last: Int, ratio: Float) = update(first, last, ratio)
}

/** The visible range reporter under the name some moment lists import. */
typealias TimerHelper = ExposureTimer
