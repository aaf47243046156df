/*
 * Records network timing for each request in a local database table keyed by requestId, and
 * reports the stored records on a timer. addNetRecord inserts the starting row. The set* methods
 * then fill in connect times, end time, business code and remote-chain data. Each write is queued
 * with RoomDbHelper.runAsync and runs under the shared lock. The job from initCollectTask calls
 * doNetCostReport right away and then every 60 seconds. Each report pass drops incomplete rows,
 * turns the rest into NetCostInfo, deletes them locally and submits them. forbidCollect, set by
 * refreshForbidState, makes every entry point return early.
 */
package app.helper

import app.chat.entity.NetInfoBusCodeUpdate
import app.chat.entity.NetInfoCallEndUpdate
import app.chat.entity.NetInfoConnectEndUpdate
import app.chat.entity.NetInfoConnectStartUpdate
import app.chat.entity.NetInfoRecord
import app.chat.entity.NetInfoRemoteChainUpdate
import app.common.flow.ApiResult
import app.log.AppLogger
import app.log.JsonHelper
import app.model3.NetCostInfo
import app.model3.RequestChain
import app.storage.RoomDbHelper
import com.google.gson.reflect.TypeToken
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.utils.UserInfoManager
import kotlin.concurrent.withLock
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.locks.ReentrantLock
import netdata.NetData

object NetCostCollectHelper {

    /**
     * Returns the object itself, so Java callers can write NetCostCollectHelper.getInstance().
     */
    @JvmStatic
    val instance: NetCostCollectHelper get() = this
    private const val TAG = "NetCostCollectHelper"

    //用来统计网络耗时的记录本地数据库的锁
    val lock = ReentrantLock()

    //是否禁用网络请求耗时采集上报
    var forbidCollect: Boolean = false

    //第一次是否已上报过全部数据
    var firstReportCompleted = false

    //定时上报网络耗时数据的job
    private var reportJob: Job? = null

    //新增一条记录
    fun addNetRecord(
        requestId: String,
        networkType: Int,
        callStartTime: Long,
        serviceName: String,
        interfaceName: String
    ) {
        //是否开启,如果没有则不上报
        if (forbidCollect) return
        // The insert runs through RoomDbHelper.runAsync rather than in the caller's code.
        // forbidCollect is checked only at call time, not when the queued work runs.
        RoomDbHelper.runAsync {
            addNetRecordInfo(requestId, callStartTime, networkType, serviceName, interfaceName)
        }
    }

    /**
     * The new row holds only the start time, network type and names. The setters below fill the
     * other columns later, using the same requestId.
     */
    private fun addNetRecordInfo(
        requestId: String,
        callStartTime: Long,
        networkType: Int,
        serviceName: String,
        interfaceName: String
    ) {
        // The shared lock keeps this insert from overlapping the report read and the other locked
        // updates.
        lock.withLock {
            try {
                RoomDbHelper.saveReportRecord(
                    NetInfoRecord(
                        requestId,
                        callStartTime,
                        networkTye = networkType,
                        serviceName = serviceName,
                        interfaceName = interfaceName,
                    )
                )
            } catch (e: Exception) {
                // A failed insert is only logged. That request then has no row, so later updates
                // for it have nothing matching to change.
                AppLogger.logError(TAG, "addNetRecordInfo error:${e.message}")
            }
        }
    }

    //删除一条记录
    fun deleteNetRecord(requestId: String?) {
        if (requestId.isNullOrEmpty()) {
            return
        }
        // Unlike the set* updates, this delete runs in the caller's code and does not take the
        // lock.
        RoomDbHelper.deleteNetInfoRecords(listOf(requestId))
    }

    //准备格式化数据并上报,并删除本地数据
    suspend fun doNetCostReport() {
        // Reports in passes. Each pass reads rows, deletes the rows it sends, submits them and
        // calls itself again. It stops when a read comes back empty, when nothing complete is
        // left, or when the submit returns an Error.
        AppLogger.logInfo(TAG, "doNetCostReport mFirstReportCompleted:$firstReportCompleted")
        //本地数据，将数据库的访问加锁
        var localData: List<NetInfoRecord>? = null
        lock.withLock {
            try {
                // Until firstReportCompleted is true, getBehaviorReports is used. The flag turns
                // true only when a pass finds nothing left to send.
                localData = if (firstReportCompleted) {
                    RoomDbHelper.getPendingBehaviorReports()
                } else {
                    RoomDbHelper.getBehaviorReports()
                }
            } catch (e: Exception) {
                // On an exception, localData stays null. The check below then treats it as empty
                // and sets firstReportCompleted.
                AppLogger.logError(TAG, "doNetCostReport error:${e.message}")
            }
        }
        if (localData.isNullOrEmpty()) {
            AppLogger.logInfo(TAG, "doNetCostReport localData is empty")
            firstReportCompleted = true
            return
        }
        AppLogger.logInfo(TAG, "doNetCostReport localData size:${localData.size}")
        //剔除本地的不可用数据，且顺带将本地的不可用数据删除
        //firstReportCompleted represent first to reported data completed
        val realData = if (firstReportCompleted) removeUncompletedRecords(localData) else localData
        //如果realData为空，说明本地数据只有不可用数据，直接返回
        if (realData.isEmpty()) {
            // This branch can only be reached after the first report is complete. Before that,
            // realData is the non-empty localData itself.
            AppLogger.logInfo(TAG, "doNetCostReport realData is empty")
            firstReportCompleted = true
            return
        }
        //格式化数据
        val reportData = buildNetCostRecords(realData)
        // Before the first report completes, realData can still hold incomplete rows.
        // buildNetCostRecords skips them, but their ids are in requestIds, so they are deleted
        // too.
        if (realData.isNotEmpty()) {
            //将需要删除的requestId提取出来，方便删除本地数据
            val requestIds = realData.map { it.requestId }
            //删掉要上报的数据
            RoomDbHelper.deleteNetInfoRecords(requestIds)
            //上报数据
            val result = NetData.submitEntries(reportData)
            // The rows were already deleted before the submit, so if the submit fails, this batch
            // is not read again from the database.
            AppLogger.logInfo(TAG, "doNetCostReport end report success ${result is ApiResult.Success<*>}")
            //上报失败则结束，否则继续上报剩余数据
            if (result is ApiResult.Error) return
        }
        // The recursion keeps going as long as each submit succeeds and the next read still
        // returns rows.
        doNetCostReport()
    }

    //剔除未完成的记录，并将其从本地数据库删除
    private fun removeUncompletedRecords(localData: List<NetInfoRecord>): List<NetInfoRecord> {
        // A row counts as complete only if callStartTime and callEndTime are set, the network type
        // is non-null and not -1, and status is not 0. For example, a call that never ended has a
        // null callEndTime, so it lands in this list.
        val unCompletedRequestIds = localData.filter {
            !(it.callStartTime != null
                    && it.callEndTime != null
                    && it.networkTye != null
                    && it.networkTye != -1
                    && it.status != 0)
        }.map { it.requestId }
        // If every row is complete, the original list is returned and nothing is deleted.
        if (unCompletedRequestIds.isEmpty()) {
            return localData
        }
        AppLogger.logInfo(TAG, "doNetCostReport delete unCompletedRequestIds:$unCompletedRequestIds ")
        lock.withLock {
            try {
                RoomDbHelper.deleteNetInfoRecords(unCompletedRequestIds)
            } catch (e: Exception) {
                AppLogger.logError(TAG, "doNetCostReport delete unCompletedRequestIds error:${e.message}")
            }
        }
        // This applies the same test as above with the opposite result, so the returned list is
        // exactly the rows that were not deleted.
        return localData.filter {
            it.callStartTime != null
                    && it.callEndTime != null
                    && it.networkTye != null
                    && it.networkTye != -1
                    && it.status != 0
        }
    }

    //根据user id确认哪些user是被禁用采集网络耗时上报的
    fun refreshForbidState() {
        val currentUserId = UserInfoManager.getIdentity()
        //获取需要上报网络耗时的user列表
        val forbidUserIds = SpHelper.getNetCostReportUsers()
        // A value from 0 to 9, compared below with the last digit of the user id.
        val random = Random.nextInt(10)
        // Collection is left on in three cases: the id is empty, the id is in the stored user
        // list, or this is a Google build and the id ends with the random digit. For example, id
        // "1234", not listed, Google build, random 4: the id ends with "4", so forbidCollect is
        // false. The same id on a non-Google build gives true.
        AppLogger.logInfo(
            TAG, "userId：$currentUserId\t\trandom：$random\t\tnetCostReportUsers：$forbidUserIds"
        )
        //isForbidCollectCost记录是否禁用掉上报网络耗时
        forbidCollect = currentUserId.isNotEmpty() && (!forbidUserIds.contains(currentUserId)
                && (!isGoogle() || !currentUserId.endsWith(random.toString())))
        //如果禁用了网络耗时采集则停掉上报数据的job
        if (forbidCollect) {
            // The job is set to null so that a later call to initCollectTask can start a new one
            // once collection is allowed again.
            reportJob?.cancel()
            reportJob = null
            AppLogger.logWarn(TAG, "cancel net report job")
        }
        // initCollectTask runs next in both cases. It does nothing while collection is forbidden
        // or a job already exists.
        AppLogger.logInfo(TAG, "isForbidCollectCost\t$forbidCollect")
        //按照禁用情况开启采集任务
        initCollectTask()
    }

    //创建计时器，周期去上报网络耗时数据
    fun initCollectTask() {
        //是否开启,如果没有则不上报
        if (forbidCollect) return
        //如果job已存在，就不再创建
        if (reportJob != null) return
        AppLogger.logInfo(TAG, "initCollectTask")
        // Emits once right away, then once after each 60-second delay. emit suspends until onEach
        // finishes, so the next delay starts only after a report pass completes.
        reportJob = flow {
            emit(Unit)
            while (true) {
                delay(60000.milliseconds)
                emit(Unit)
            }
        }.onEach {
            // The job runs in AppScopeHelper.appScope, so it stops only when that scope ends or
            // refreshForbidState cancels it.
            NetCostCollectHelper.doNetCostReport()
        }.launchIn(AppScopeHelper.appScope)
    }

    /**
     * Uses the same completeness test as removeUncompletedRecords. This matters on the first
     * report, where incomplete rows are passed through.
     */
    private fun buildNetCostRecords(data: List<NetInfoRecord>): List<NetCostInfo> {
        val records = mutableListOf<NetCostInfo>()
        data.forEach {
            //只处理已完成的记录
            if (it.callStartTime != null
                && it.callEndTime != null
                && it.networkTye != null
                && it.networkTye != -1
                && it.status != 0
            ) {
                //网络连接耗时
                val connectCost = if (it.connectStartTime != null && it.connectEndTime != null) {
                    // For example, a connect start of 100 and an end of 130 give 30, which is
                    // stored as 30000. If either time is missing, the cost is 0.
                    it.connectEndTime - it.connectStartTime
                } else {
                    0L
                }
                // The start time is stored as text, times 1000. The chain JSON has two nodes: the
                // remote node (host name or empty, cost, and lost count or 0) and a "CLIENT" node
                // with the call duration times 1000. For example, a start of 1000 and an end of
                // 1250 give 250000.
                records += NetCostInfo(
                    it.requestId,
                    (it.callStartTime * 1000).toString(),
                    it.networkTye,
                    it.serviceName,
                    it.interfaceName,
                    JsonHelper.toJson(
                        listOf(
                            RequestChain(
                                it.hostName ?: "",
                                it.remoteChainCost,
                                it.remoteChainLost ?: 0
                            ),
                            RequestChain(
                                "CLIENT",
                                (it.callEndTime - it.callStartTime).toInt() * 1000
                            )
                        )
                    ),
                    //连接耗时,微秒整型
                    connectCost.toInt() * 1000,
                    //http status code
                    it.httpStatusCode,
                    //业务code
                    it.busStatusCode
                )
            }
        }
        // Rows that fail the test are left out, so the result can be shorter than data or even
        // empty.
        return records
    }

    //设置请求业务代码
    fun setNetBusCode(requestId: String?, code: Int) {
        //是否开启,如果没有则不上报
        if (forbidCollect || requestId.isNullOrEmpty()) return
        // Like the other setters, this updates the row for requestId off the caller's code and
        // does nothing while collection is forbidden.
        RoomDbHelper.runAsync {
            updateNetBusCode(requestId, code)
        }
    }

    //更新数据库中记录的业务代码
    private fun updateNetBusCode(requestId: String, code: Int) {
        lock.withLock {
            try {
                RoomDbHelper.saveBehaviorReportInfo(
                    NetInfoBusCodeUpdate(
                        requestId, code
                    )
                )
            } catch (e: Exception) {
                AppLogger.logError(TAG, "updateNetBusCode error:${e.message}")
            }
        }
    }

    /**
     * Sets callEndTime. A row without this value is treated as incomplete and is deleted at report
     * time, after the first report.
     */
    fun setNetCallEndTime(requestId: String?, callEndTime: Long) {
        //是否开启,如果没有则不上报
        if (forbidCollect || requestId.isNullOrEmpty()) return
        RoomDbHelper.runAsync {
            updateNetCallEndInfo(requestId, callEndTime)
        }
    }

    private fun updateNetCallEndInfo(requestId: String, callEndTime: Long) {
        lock.withLock {
            try {
                RoomDbHelper.saveNetCallEndInfo(NetInfoCallEndUpdate(requestId, callEndTime))
            } catch (e: Exception) {
                AppLogger.logError(TAG, "updateNetCallEndInfo error:${e.message}")
            }
        }
    }

    fun setNetConnectEndTime(requestId: String?, endTime: Long) {
        //是否开启,如果没有则不上报
        if (forbidCollect || requestId.isNullOrEmpty()) return
        RoomDbHelper.runAsync {
            updateNetConnectEndTime(requestId, endTime)
        }
    }

    private fun updateNetConnectEndTime(requestId: String, endTime: Long) {
        lock.withLock {
            try {
                RoomDbHelper.saveNetConnectEndTime(
                    NetInfoConnectEndUpdate(
                        requestId, endTime
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(TAG, "updateNetConnectEndTime error:${e.message}")
            }
        }
    }

    /**
     * Unlike the other setters, this one takes a non-null requestId and does not check for an
     * empty one.
     */
    fun setNetConnectStartTime(requestId: String, startTime: Long) {
        //是否开启,如果没有则不上报
        if (forbidCollect) return
        RoomDbHelper.runAsync {
            updateNetConnectStartTime(requestId, startTime)
        }
    }

    private fun updateNetConnectStartTime(requestId: String, connectStartTime: Long) {
        lock.withLock {
            try {
                RoomDbHelper.saveNetConnectStartTime(NetInfoConnectStartUpdate(requestId, connectStartTime))
            } catch (e: Exception) {
                AppLogger.logError(TAG, "updateNetConnectStartTime error:${e.message}")
            }
        }
    }

    /**
     * If the chain text is null or empty, the call returns early, and httpCode is not saved
     * either.
     */
    fun setNetRemoteChain(requestId: String?, httpCode: Int, requestChain: String?) {
        //是否开启,如果没有则不上报
        if (forbidCollect || requestChain.isNullOrEmpty() || requestId.isNullOrEmpty()) return
        RoomDbHelper.runAsync {
            updateNetRemoteChainInfo(requestChain, requestId, httpCode)
        }
    }

    /**
     * Only the first node of the parsed chain is used. If parsing gives null or an empty list,
     * nothing is saved.
     */
    private fun updateNetRemoteChainInfo(
        requestChain: String,
        requestId: String,
        httpCode: Int
    ) {
        //解析远端请求链，取第一个节点更新记录
        JsonHelper.fromJson<List<RequestChain>>(
            requestChain, object : TypeToken<List<RequestChain>>() {}.type
        )?.getOrNull(0)?.let { remoteChain ->
            val update = NetInfoRemoteChainUpdate(
                requestId,
                httpCode,
                remoteChain.hostName,
                remoteChain.cost,
                remoteChain.lost
            )
            // The lock is taken only around the save, after the JSON has been parsed.
            lock.withLock {
                try {
                    RoomDbHelper.saveNetRemoteChainInfo(update)
                } catch (e: Exception) {
                    AppLogger.logError(TAG, "updateNetRemoteChainInfo error:${e.message}")
                }
            }
        }
    }

    /**
     * Same as initCollectTask. It does nothing if collection is forbidden or a report job is
     * already running.
     */
    fun initNetMonitor() = initCollectTask()
}
