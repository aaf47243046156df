/*
 * Writes leveled log records to a Glog file logger through a background executor. Each public
 * level method records the calling thread id and a server-time timestamp, then queues a task that
 * builds a LogProtos.Log, passes it through LongLogSplitter, and sends every resulting byte array
 * to writeLog. Until setUp assigns logger, writeLog keeps records in a bounded deque instead of
 * writing them. setUp then schedules drainPending on the same executor to write what was kept.
 * init must run once before records are written to the file, and its failures are only reported to
 * logcat.
 */
package app.log

import android.content.Context
import android.os.Process
import android.util.Log
import app.helper.AppScopeHelper
import app.helper.TimeFormatHelper
import com.solvotec.yeetalk.proto.LogProtos
import glog.android.Glog
import com.getkeepsafe.relinker.ReLinker
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicLong

/**
 * 封装的基础日志类
 */
object GLogUtils {

    /**
     * Cap on records kept before logger exists; the deque is created with the same capacity, and
     * enqueue drops the oldest entry once this many are held.
     */
    private const val MAX_QUEUE_SIZE = 200
    private var logger: Glog? = null
    private val pendingQueue: LinkedBlockingDeque<ByteArray> = LinkedBlockingDeque(MAX_QUEUE_SIZE)
    /**
     * Shared across all records; each built Log takes one number, and every extra part produced by
     * LongLogSplitter takes another.
     */
    private val sequence = AtomicLong()
    /**
     * Lazy, so the executor is only created by the first init or log call that needs it.
     */
    private val executorLazy = lazy {
        AppScopeHelper.createExecutor("GLogUtils", 1, 2, allowCoreThreadTimeOut = false)
    }
    val executor: ThreadPoolExecutor by executorLazy

    /**
     * 初始化GLog
     *
     * @param context : Application context
     * @param path    : 要保存到的日志路径
     * @param enableDebug : 是否打印Glog debug信息
     */
    fun init(context: Context, path: String, enableDebug: Boolean = false) {
        try {
            val logLevel = if (enableDebug) {
                Glog.InternalLogLevel.InternalLogLevelDebug
            } else {
                Glog.InternalLogLevel.InternalLogLevelInfo
            }
            // The callback receives a library name and loads it with ReLinker, routing ReLinker's
            // messages to logcat.
            Glog.y(logLevel) { logName ->
                loadReLinker(context, logName)
            }

            setUp(context, path)
            Log.i("GLogUtils", "init success")
        } catch (e: Exception) {
            // Any exception here leaves logger null, so later records keep going into
            // pendingQueue, where older ones are dropped past 200.
            Log.e("GLogUtils init", e.message.orEmpty())
        }
    }

    /**
     * 写入Verbose级别的日志
     *
     * @param tag : 用于区分不同类型的日志的标签，如StartupInit等
     * @param content ：日志内容
     */
    fun verbose(tag: String, content: Any) {
        // Thread id and time are read here, on the caller, because inside the executor task they
        // would be the worker's id and a later time.
        val tid = Thread.currentThread().id
        val timestamp = TimeFormatHelper.getServerTimeMillis()
        saveLog(LogProtos.Log.Level.VERBOSE, tid, timestamp, tag, content)
    }

    /**
     * 写入Debug级别的日志
     *
     * @param tag : 用于区分不同类型的日志的标签，如StartupInit等
     * @param content ：日志内容
     */
    fun debug(tag: String, content: String) {
        val tid = Thread.currentThread().id
        val timestamp = TimeFormatHelper.getServerTimeMillis()
        saveLog(LogProtos.Log.Level.DEBUG, tid, timestamp, tag, content)
    }

    /**
     * 写入Info级别的日志
     *
     * @param tag : 用于区分不同类型的日志的标签，如StartupInit等
     * @param content ：日志内容
     */
    fun info(tag: String, content: Any) {
        val tid = Thread.currentThread().id
        val timestamp = TimeFormatHelper.getServerTimeMillis()
        saveLog(LogProtos.Log.Level.INFO, tid, timestamp, tag, content)
    }

    /**
     * 写入Warn级别的日志
     *
     * @param tag : 用于区分不同类型的日志的标签，如StartupInit等
     * @param content ：日志内容
     */
    fun warn(tag: String, content: Any) {
        val tid = Thread.currentThread().id
        val timestamp = TimeFormatHelper.getServerTimeMillis()
        saveLog(LogProtos.Log.Level.WARN, tid, timestamp, tag, content)
    }

    /**
     * 写入Error级别的日志
     *
     * @param tag : 用于区分不同类型的日志的标签，如StartupInit等
     * @param content ：日志内容
     */
    fun error(tag: String, content: Any) {
        val tid = Thread.currentThread().id
        val timestamp = TimeFormatHelper.getServerTimeMillis()
        saveLog(LogProtos.Log.Level.ERROR, tid, timestamp, tag, content)
    }

    /**
     * 底层写入方法
     */
    private fun saveLog(level: LogProtos.Log.Level, tid: Long, timestamp: Long, tag: String, content: Any) {
        // The lambda reads logger when the task runs, not when it is queued, so tasks that run
        // after setUp write directly.
        executor.execute {
            buildAndWrite(level, tid, timestamp, tag, content) { bytes ->
                writeLog(logger, bytes)
            }
        }
    }

    /**
     * 刷盘
     */
    fun flush() {
        // Does nothing before setUp succeeds; records still waiting in pendingQueue are not
        // touched.
        logger?.h()
    }

    /**
     * 配置GLog属性并初始化
     */
    private fun setUp(context: Context, path: String) {
        val key = "Key" + TimeFormatHelper.getServerTimeMillis()
        Log.i("GLogUtils", "setUp GLog key $key")
        // Zlib compression and no encryption are chosen through the library enums; the size
        // argument is 30 * 1024 * 1024 = 31457280.
        logger = Glog.b_2(context)
            .q("Yeetalk")
            .s(30 * 1024 * 1024)
            .l(Glog.CompressMode.Zlib)
            .m(Glog.EncryptMode.None)
            .r(path)
            .o(true)
            .j(true)
            .k()

        // Runs after logger is assigned so that records kept before setUp are written.
        flushPending()
    }

    private fun loadReLinker(context: Context, logName: String) =
        ReLinker.log { message ->
            Log.d("GLogUtils ReLinker", message)
        }.loadLibrary(context, logName)

    private fun flushPending() {
        val glog = logger ?: return
        executor.execute {
            drainPending(glog)
        }
    }

    private fun drainPending(glog: Glog) {
        // pollFirst can still return null if another thread empties the deque after the isNotEmpty
        // check, so null just retries the loop test.
        while (pendingQueue.isNotEmpty()) {
            val bytes = pendingQueue.pollFirst() ?: continue
            writeLog(glog, bytes)
        }
    }

    private fun writeLog(gLog: Glog?, serializeLog: ByteArray) {
        // Rejects empty arrays and anything over 15360 bytes; such records are dropped, not
        // queued.
        if (serializeLog.isEmpty() || serializeLog.size > LongLogSplitter.MAX_LOG_BYTES) {
            Log.w("GLogUtils", "skip invalid log size: ${serializeLog.size}")
            return
        }

        if (gLog == null) {
            enqueue(serializeLog)
            return
        }

        // A false result is only logged; the bytes are not retried or queued.
        val isSuccess = gLog.I(serializeLog)
        if (!isSuccess) {
            Log.w("GLogUtils", "write failed, bytes: ${serializeLog.size}")
        }
    }

    private fun enqueue(serializeLog: ByteArray) {
        // At 200 entries the oldest is removed first, so adding a record keeps the size at 200.
        if (pendingQueue.size >= MAX_QUEUE_SIZE) {
            pendingQueue.pollFirst()
        }
        pendingQueue.offerLast(serializeLog)
    }

    private fun buildAndWrite(
        level: LogProtos.Log.Level,
        tid: Long,
        timestamp: Long,
        tag: String,
        content: Any,
        write: (ByteArray) -> Unit,
    ) {
        // content becomes msg through toString(); tid and timestamp are stored as decimal strings.
        val log = LogProtos.Log.newBuilder()
            .setLevel(level)
            .setTag(tag)
            .setMsg(content.toString())
            .setPid(Process.myPid())
            .setTid(tid.toString())
            .setTimestamp(timestamp.toString())
            .setSequence(sequence.getAndIncrement())
            .build()
        // The splitter draws sequence numbers for extra parts from the same counter.
        LongLogSplitter.splitLog(log, sequence::getAndIncrement, write)
    }
}
