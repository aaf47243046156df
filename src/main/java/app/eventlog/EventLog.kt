/*
 * Records tracking events under increasing string indexes. The newest maxSize events stay in an
 * LRU cache, and evicted ones move to a WeakHashMap, where the garbage collector may drop them.
 * addEvent stores each event through TaskRunner under nextIndex. filterEvents walks the indexes in
 * insertion order, looks in the cache and then the weak map, and keeps each event whose type's bit
 * is set in the requested level.
 */
package app.eventlog

import app.cache.LruCache
import app.task.TaskRunner
import java.util.WeakHashMap

object EventLog {

    /**
     * Initial capacity of eventCache. It is declared before eventCache, so the cache is built with
     * 30.
     */
    private var maxSize = 30
    /**
     * The next key to assign. Each add increments it once, giving keys "0", "1", "2" and so on.
     */
    private var nextIndex = 0L

    // 弱引用事件列表
    private val weakEvents = WeakHashMap<String?, EventInterface?>()

    /**
     * Mapping of types to bits: Show to BASIC, Hide to STORAGE, Report to DETAIL, Click to
     * VERBOSE, Expose to NETWORK. For example, with level FULL (0x11), Show matches (0x11 and 1 =
     * 1) and Click does not (0x11 and 0x1000 = 0).
     */
    @JvmStatic
    fun filterEvents(level: LogLevel2): List<String> {
        val events = mutableListOf<String>()
        // The range is inclusive, so nextIndex itself is also looked up; no event has that key
        // yet.
        for (i in 0L..nextIndex) {
            // Events that were evicted and then collected are absent, so the result can have gaps.
            val event = eventCache[i.toString()] ?: weakEvents[i.toString()]
            if (event != null) {
                when (event) {
                    is ShowEvent -> {
                        if (
                            level.value and LogLevel2.getBasic().value == LogLevel2.getBasic().value
                            ) {
                            events.add(event.event)
                        }
                    }
                    is HideEvent -> {
                        if (
                            level.value and LogLevel2.getStorage().value == LogLevel2.getStorage().value
                            ) {
                            events.add(event.event)
                        }
                    }
                    is ReportEvent -> {
                        if (
                            level.value and LogLevel2.getDetail().value == LogLevel2.getDetail().value
                            ) {
                            events.add(event.event)
                        }
                    }
                    is ClickEvent -> {
                        if (
                            level.value and LogLevel2.getVerbose().value == LogLevel2.getVerbose().value
                            ) {
                            events.add(event.event)
                        }
                    }
                    is ExposeEvent -> {
                        if (
                            level.value and LogLevel2.getNetwork().value == LogLevel2.getNetwork().value
                            ) {
                            events.add(event.event)
                        }
                    }
                }
            }
        }
        return events
    }

    @JvmStatic
    fun getMaxSize(): Int {
        return maxSize
    }

    @JvmStatic
    fun addEvent(event: EventInterface): Boolean {
        // The index is read and incremented inside the task; the return value is whatever
        // TaskRunner.execute reports.
        return TaskRunner.execute { eventCache.put(nextIndex++.toString(), event) }
    }

    /**
     * 设置日志缓存最大值
     */
    @JvmStatic
    fun setMaxSize(size: Int) {
        // eventCache takes the new capacity. Entries that no longer fit move to weakEvents.
        maxSize = size
        eventCache.resize(size)
    }

    // 从缓存中淘汰的事件转存到弱引用表
    private val eventCache = LruCache<String, EventInterface>(maxSize).apply {
        // Evicted events are kept only weakly instead of being dropped at once.
        setEvictionListener { key, oldValue, _ ->
            weakEvents[key] = oldValue
        }
    }
}
