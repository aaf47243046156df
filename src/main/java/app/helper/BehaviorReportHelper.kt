/*
 * Buffers app behavior events in memory, stores them in the Room database and uploads them in
 * batches through NetData. Callers on any thread add events with recordEvent or recordRawEvent,
 * and a once-per-second loop started by initReportTask moves both queues into the database and, on
 * a longer interval while the network is connected, reads the stored rows, deletes them and
 * submits their params. reportMutex keeps these drain and upload steps from overlapping, and lock
 * serializes the database calls.
 */
package app.helper

import app.api.AppConfig
import app.api.AppMemoryCache
import app.chat.entity.BehaviorReportInfo
import app.log.JsonHelper
import app.log.LogHelper
import app.model3.BehaviorReportCacheInfo
import app.model3.BehaviorReportWebCacheInfo
import app.storage.RoomDbHelper
import com.solvotec.commonbase.constant.deviceID
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import netdata.NetData
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds

object BehaviorReportHelper {

    /**
     * Set by the first initReportTask call, so later calls return without starting a second loop.
     */
    private var initialized = false

    private const val TAG = "BehaviorReportHelper"

    /**
     * Held around every Room read, write and delete in this object, so a save in saveQueuedReports
     * cannot run during a read or a delete.
     */
    val lock = ReentrantLock()

    /**
     * Suspending lock held around each drain and upload, so the timer loop and reportNow take
     * turns.
     */
    private val reportMutex = Mutex()

    /**
     * Structured events waiting for saveQueuedReports; adding needs no lock.
     */
    val eventQueue = ConcurrentLinkedQueue<BehaviorReportCacheInfo>()

    /**
     * Events whose data is already a JSON string; saveQueuedReports drains it after eventQueue.
     */
    val rawEventQueue = ConcurrentLinkedQueue<BehaviorReportWebCacheInfo>()

    fun recordEvent(
        event: String,
        eventCreateTime: Int,
        map: Map<String, Any>?
    ) {
        // The identity is read when the event is recorded, not when it is uploaded.
        val cacheInfo =
            BehaviorReportCacheInfo(
                event,
                eventCreateTime,
                UserInfoManager.getIdentity(),
                map
            )
        eventQueue.add(cacheInfo)
    }

    fun recordRawEvent(
        event: String,
        jsonStr: String?
    ) {
        // The server-time seconds are truncated to Int here, while recordEvent takes its time from
        // the caller.
        val cacheInfo =
            BehaviorReportWebCacheInfo(
                event,
                TimeFormatHelper.getServerTimeSeconds().toInt(),
                UserInfoManager.getIdentity(),
                jsonStr
            )
        rawEventQueue.add(cacheInfo)
    }

    fun initReportTask() {
        LogHelper.logInfo(TAG, "initReportTask")
        if (initialized) {
            LogHelper.logWarn(TAG, "initReportTask already init")
            return
        }
        initialized = true
        // Both timestamps start at 0, so the first tick runs the flush at once and also the upload
        // check if the network is connected.
        var lastFlush = 0L
        var lastRunCheck = 0L

        // Each tick emits the wall-clock time in milliseconds, and delay lets the loop stop when
        // appScope is cancelled.
        val intervalFlow = flow {
            while (true) {
                emit(System.currentTimeMillis())
                delay(1000.milliseconds) // 每隔1秒钟运行一次任务
            }
        }

        // mapLatest cancels a tick's work that is still running when the next tick arrives and
        // starts again with the new time.
        intervalFlow
            .mapLatest { now ->
                if (now - lastFlush > 3000) {
                    lastFlush = now
                    reportMutex.withLock { saveQueuedReports() }
                }

                // 保证每隔指定时间才运行一次，避免重复运行
                if (now - lastRunCheck > getMaxBatchSize() && AppConfig.networkConnected.value) {
                    // The interval comes from getMaxBatchSize in milliseconds, so when logged out
                    // it is 5 * 1000 = 5000 ms and an upload starts only once more than 5 s have
                    // passed since the last one.
                    lastRunCheck = now
                    reportMutex.withLock { doReportTask() }
                }
                // The picture-load check runs on every tick on commonDispatcher, outside
                // reportMutex.
                withContext(AppScopeHelper.commonDispatcher) {
                    PicLoadMonitorHelper.checkAndReport(now)
                }
            }
            .launchIn(AppScopeHelper.appScope)
    }

    suspend fun doReportTask(force: Boolean = false) {
        LogHelper.logInfo(TAG, "doReportTask start")
        // 从 DB 读取所有事件日志
        val dataList = getDBEvent()
        // null means the read threw, while an empty list goes on to the count check.
        if (dataList == null) {
            LogHelper.logWarn(TAG, "doReportTask db data is null")
            return
        }
        val dataSize = dataList.size
        val miniReportEventCount = getMiniReportEventCount()
        LogHelper
            .logInfo(
                TAG,
                "doReportTask db data dataSize:$dataSize miniReportEventCount:$miniReportEventCount)"
            )
        // With force set, the count threshold is skipped, so even an empty list reaches
        // submitMaps.
        if (!force) {
            if (dataSize < miniReportEventCount) {
                LogHelper
                    .logWarn(
                        TAG,
                        "doReportTask db data dataSize($dataSize) < miniReportEventCount($miniReportEventCount)"
                    )
                return
            }
        }

        val removeIds: List<Int> =
            dataList.map { it.id.toInt() }
        // Rows are deleted before submitMaps runs, so the submitted list is built from the rows
        // read above.
        deleteDbEvents(removeIds)

        val uploadList: List<Map<String, Any?>> =
            dataList.map { it.params }


        NetData.submitMaps(uploadList)
        LogHelper
            .logInfo(TAG, "doReportTask End")
        // A batch of 100 or more starts another pass with the same force flag, and a pass with
        // fewer rows ends the chain.
        if (dataSize < 100) {
            return
        }
        LogHelper
            .logInfo(TAG, "doReportTask recheck")
        doReportTask(force)
    }

    /**
     * When logged out, one stored record is enough to upload.
     */
    private fun getMiniReportEventCount() =
        if (UserInfoManager.isLoggedOut) {
            1
        } else {
            AppMemoryCache.getTabLimit()
        }

    /**
     * The value is used as milliseconds, so a getMaxDownloads() of 10 gives a 10000 ms gap between
     * upload checks.
     */
    private fun getMaxBatchSize() = if (UserInfoManager.isLoggedOut) {
        5 *1000
    } else {
        AppMemoryCache.getMaxDownloads() * 1000
    }

    /**
     * Returns null only when the read throws, and the lock is held for the whole read.
     */
    private fun getDBEvent(): List<BehaviorReportInfo>? {
        lock.withLock {
            try {
                return RoomDbHelper.getAllBehaviorRecords()
            } catch (e: Exception) {
                LogHelper
                    .logError(TAG, "getDBEvent error: $e")
            }
        }
        return null
    }

    /**
     * Each item is removed from its queue before it is converted, so an item whose build fails is
     * dropped and not tried again.
     */
    private fun saveQueuedReports() {
        try {
            val eventQueue = eventQueue
            val rawEventQueue = rawEventQueue
            if (eventQueue.isEmpty() && rawEventQueue.isEmpty()) {
                return
            }
            val reportList = mutableListOf<BehaviorReportInfo>()
            val cacheIt: MutableIterator<BehaviorReportCacheInfo> = eventQueue.iterator()
            val rawCacheIt: MutableIterator<BehaviorReportWebCacheInfo> = rawEventQueue.iterator()
            while (cacheIt.hasNext()) {
                val cacheInfo: BehaviorReportCacheInfo = cacheIt.next()
                cacheIt.remove()
                val entry: BehaviorReportInfo? = buildEventEntry(cacheInfo)
                if (entry != null) {
                    reportList.add(entry)
                }
            }
            while (rawCacheIt.hasNext()) {
                val rawCacheInfo: BehaviorReportWebCacheInfo = rawCacheIt.next()
                rawCacheIt.remove()
                val rawEntry: BehaviorReportInfo? = buildRawEntry(rawCacheInfo)
                if (rawEntry != null) {
                    reportList.add(rawEntry)
                }
            }
            lock.withLock {
                LogHelper
                    .logInfo(
                        TAG,
                        "saveReportInDbCheck reportList size: " + reportList.size
                    )
                // Rows are saved in chunks of 200, so 450 entries make three saves of 200, 200 and
                // 50.
                reportList.chunked(200).forEach { list ->
                    RoomDbHelper.saveBehaviorRecords(list)
                }
                reportList.clear()
            }
        } catch (e: Exception) {
            LogHelper
                .logError(TAG, "saveReportInDbCheck error: $e")
        }
    }

    /**
     * Builds the stored params, with event_data set to the map serialized by JsonHelper and an
     * empty map used when the map is null.
     */
    private fun buildEventEntry(cacheInfo: BehaviorReportCacheInfo): BehaviorReportInfo? {
        try {
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["event"] = cacheInfo.event
            // The event id joins deviceID, the current milliseconds and a random number from 0 to
            // 9999, since the upper bound is exclusive.
            val eventId =
                (deviceID + "_" + System.currentTimeMillis() + "_" + Random.nextInt(
                    0,
                    10000
                ))
            params["event_id"] = eventId
            params["event_create_time"] = cacheInfo.eventCreateTime
            params["event_data"] = JsonHelper.toJson(cacheInfo.eventDataMap ?: emptyMap<Any?, Any?>())
            params["event_identity"] = cacheInfo.eventIdentity
            // Null values stay in the map; the stored JSON leaves them out.
            @Suppress("UNCHECKED_CAST")
            return BehaviorReportInfo(params = params as Map<String, Any>)
        } catch (e: Exception) {
            LogHelper
                .logError(TAG, "saveReportToDbCheck error: $e")
            return null
        }
    }

    /**
     * Like buildEventEntry, except that eventDataJson is stored as it is, without being serialized
     * again.
     */
    private fun buildRawEntry(rawCacheInfo: BehaviorReportWebCacheInfo): BehaviorReportInfo? {
        try {
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["event"] = rawCacheInfo.event
            val eventId =
                (deviceID + "_" + System.currentTimeMillis() + "_" + Random.nextInt(
                    0,
                    10000
                ))
            params["event_id"] = eventId
            params["event_create_time"] = rawCacheInfo.eventCreateTime
            params["event_data"] = rawCacheInfo.eventDataJson
            params["event_identity"] = rawCacheInfo.eventIdentity
            // Null values stay in the map; the stored JSON leaves them out.
            @Suppress("UNCHECKED_CAST")
            return BehaviorReportInfo(params = params as Map<String, Any>)
        } catch (e: Exception) {
            LogHelper
                .logError(TAG, "saveReportToDbCheck error: $e")
            return null
        }
    }

    /**
     * Errors are logged and swallowed, so doReportTask goes on to submit even when the delete
     * fails.
     */
    private suspend fun deleteDbEvents(idsList: List<Int>) {
        LogHelper
            .logInfo(TAG, "deleteDbEvent id size " + idsList.size)
        lock.withLock {
        try {
            RoomDbHelper.deleteBehaviorRecords(idsList)
        } catch (e: Exception) {
            LogHelper
                .logError(TAG, "deleteDbEvent error: $e")
            }
        }
    }

    /**
     * Runs a drain and then a forced upload under reportMutex, waiting for any running timer step,
     * and it does not check the network or whether initReportTask has run.
     */
    fun reportNow() {
        LogHelper.logInfo(TAG, "reportNow")
        AppScopeHelper.launch {
            reportMutex.withLock {
                saveQueuedReports()
                doReportTask(true)
            }
        }
    }

    /**
     * Starts the same loop as initReportTask, and repeat calls do nothing because of initialized.
     */
    fun buryPoint() = initReportTask()
}
