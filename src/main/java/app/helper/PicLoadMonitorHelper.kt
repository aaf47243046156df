/*
 * Collects image-load failures in a thread-safe queue. When a periodic timer calls checkAndReport
 * at least 30 seconds after the last accepted check, it drains the whole queue. It reports every
 * drained failure only if their count reaches a configured threshold, and it starts URL diagnoses
 * for at most a configured number of them.
 */
package app.helper

import app.api.AppConfig
import app.log.LogHelper
import java.util.concurrent.ConcurrentLinkedQueue

object PicLoadMonitorHelper {

    private val TAG = "PicLoadMonitorHelper"

    private val failureQueue = ConcurrentLinkedQueue<PicLoadMonitorInfo>()
    private var lastCheckTime: Long = 0L
    private val HALF_MINUTE = 30 * 1000L

    /**
     * Queues only while tracking is on and runtimeState is not -1. A null or empty msg, a msg for
     * that is blank, or an empty url is dropped.
     */
    fun addLoadFailure(url: String, netType: Int, msg: String?) {
        if (AppConfig.networkConnected.value) {
            if (AppConfig.getRuntimeState() != -1) {
                if (msg.isNullOrEmpty() || msg.isBlank()) return
                if (url.isEmpty()) return
                try {
                    val item = PicLoadMonitorInfo(url, netType, msg)
                    failureQueue.add(item)
                } catch (e: Exception) {
                    LogHelper.instance.logError(TAG, "addLoadFailure error $e")
                }
            }
        }
    }

    fun checkAndReport(timerTime: Long) {

        // With lastCheckTime at 0, a timerTime of 29_999 returns early, while 30_000 proceeds and
        // becomes the new baseline.
        if (timerTime - lastCheckTime < HALF_MINUTE) {
            return
        }
        lastCheckTime = timerTime

        try {
            if (failureQueue.isEmpty()) return
            val reportList = ArrayList<PicLoadMonitorInfo>()
            while (true) {
                val value = failureQueue.poll() ?: break
                reportList.add(value)
            }
            val helper = SpHelper
            val thresholdCount = helper.getPicLoadFailCheckThreshold()
            val count = reportList.size
            // A threshold of 5 with 4 drained failures discards all 4, as does any threshold of 0
            // or less; the queue is already empty, so those failures are not kept for the next
            // check.
            if (count < thresholdCount || thresholdCount <= 0) {
                reportList.clear()
                return
            }
            val netDiagnosisCount = helper.clientNetDiagnosisCount
            var excuteDiagnosisCount = netDiagnosisCount
            reportList.forEach {
                EventReporter.reportPicLoadFailure(it.getUrlText(), it.getNetTypeName(), it.getMessage())
                // With clientNetDiagnosisCount 2 and six failures, all six are reported but only
                // the first two URLs are diagnosed.
                if (excuteDiagnosisCount > 0) {
                    //触发一次探测
                    ClientNetDiagnosisHelper.diagnoseUrl(it.getUrlText())
                    excuteDiagnosisCount--
                }
            }
            reportList.clear()
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(TAG, "check error:$e")
        }
    }
}
