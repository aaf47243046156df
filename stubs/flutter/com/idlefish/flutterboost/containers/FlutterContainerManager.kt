// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package com.idlefish.flutterboost.containers

/** Counts the open container pages. */
class FlutterContainerManager private constructor() {
    private var count = 0

    internal fun add() {
        count++
    }

    internal fun remove() {
        if (count > 0) count--
    }

    fun getContainerSize(): Int = count

    companion object {
        private val instance = FlutterContainerManager()

        @JvmStatic
        fun instance(): FlutterContainerManager = instance
    }
}
