// Stand-in for the Xiaomi push SDK's stats collector (not served): keeps the events until a batch is taken.
package com.xiaomi.push

import android.content.Context
import app.subscribe.StatsBatch
import app.subscribe.StatsEvent
import com.blankj.utilcode.util.Utils

class c_2 private constructor() {
    /** The app context the network state is read from. */
    @JvmField
    val a: Context? = try { Utils.getApp() } catch (e: Throwable) { null }

    private val pending = ArrayList<StatsEvent>()

    /** A new event stamped with the current time. */
    fun a(): StatsEvent = StatsEvent().apply { time = System.currentTimeMillis() }

    @Synchronized
    fun i(event: StatsEvent) {
        pending.add(event)
    }

    /** The events kept so far as one batch, or null when there are none; they are then dropped here. */
    @Synchronized
    fun c(): StatsBatch? {
        if (pending.isEmpty()) return null
        val batch = StatsBatch(ArrayList(pending))
        pending.clear()
        return batch
    }

    companion object {
        private val instance = c_2()

        @JvmStatic
        fun f(): c_2 = instance

        @JvmStatic
        fun e(): c_2 = instance
    }
}
