package reddot

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Unread counts of the red dots, by type number; a page clears its type when the user sees it.
 * The counts are kept in memory and observable as one map.
 */
object RedDotManager {
    private val counts = MutableStateFlow<Map<Int, Int>>(emptyMap())

    val countsFlow: StateFlow<Map<Int, Int>> get() = counts.asStateFlow()

    @JvmStatic
    fun set(type: Int, count: Int) {
        counts.value = counts.value + (type to count.coerceAtLeast(0))
    }

    @JvmStatic
    fun get(type: Int): Int = counts.value[type] ?: 0

    @JvmStatic
    fun clear(type: Int) {
        counts.value = counts.value - type
    }
}
