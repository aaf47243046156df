/*
 * Records statistics events such as ping round-trip time, channel counters, GSLB request outcomes
 * and mapped exceptions, each filled into a StatsEvent. Timed measurements share one static table
 * of start times: markStart stores a start, and reportElapsed later turns it into a duration and
 * removes it. Both are synchronized on the class. reportPingIfDue opens a ping timing at most once
 * every two hours, and reportPingEnd closes it. collectStatsData serializes the pending batch to
 * bytes, and startUpload runs an upload task.
 */
package app.subscribe;

import android.os.SystemClock;

import com.xiaomi.push.c_2;
import com.xiaomi.push.fx;
import com.xiaomi.push.p_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ay;

import java.util.Hashtable;

import logging.Logger;

/**
 * 上报统计事件
 */
public class StatsReporter {

    /**
     * Zero means no ping timing has been started yet. Otherwise it holds a
     * SystemClock.elapsedRealtime value, so it is unaffected by wall-clock changes.
     */
    public static long lastReportTime = 0;

    public static final int pingRttCode = fx.PING_RTT.a();

    public static void reportPingIfDue() {
        // 7200000 ms is two hours. A timing started at elapsed 1000 allows the next one only once
        // elapsed exceeds 7201000.
        if (lastReportTime == 0 ||
                SystemClock.elapsedRealtime() - lastReportTime > 7200000) {
            lastReportTime = SystemClock.elapsedRealtime();
            // Event 0 makes the table key equal to pingRttCode itself. reportPingEnd must use the
            // same pair.
            markStart(0, pingRttCode);
        }
    }

    public static void reportChannelCounter(int channelCounter) {
        StatsEvent statsEvent = c_2.f().a();
        statsEvent.setType(fx.CHANNEL_STATS_COUNTER.a());
        statsEvent.setSubValue(channelCounter);
        c_2.f().i(statsEvent);
    }

    public static class PendingStarts {
        // keyed by event << 24 | moduleId, value is start time in milliseconds
        public static Hashtable<Integer, Long> startTimes = new Hashtable<>();
    }

    /**
     * The key packs the event into the bits above bit 24 and moduleId into the low 24 bits, so
     * event 1 with moduleId 5 gives 16777221. A moduleId of 16777215 or more is rejected and only
     * logged. Calling again for the same pair overwrites the earlier start.
     */
    public static synchronized void markStart(int event, int moduleId) {
        if (moduleId < 16777215) {
            PendingStarts.startTimes.put(event << 24 | moduleId, System.currentTimeMillis());
        } else {
            Logger.log("stats key should less than 16777215");
        }
    }

    public static void reportEvent(int moduleId, int eventId, int connpt, String host, int elapsed) {
        StatsEvent statsEvent = c_2.f().a();
        statsEvent.setModule((byte) moduleId);
        statsEvent.setType(eventId);
        statsEvent.setValue(connpt);
        statsEvent.setHost(host);
        statsEvent.setSubValue(elapsed);
        c_2.f().i(statsEvent);
    }

    /**
     * Uses wall-clock time to match markStart. Removing the entry means a second call for the same
     * pair only logs "stats key not found".
     */
    public static synchronized void reportElapsed(int event, int moduleId, String host, int errCode) {
        long endTime = System.currentTimeMillis();
        int k = event << 24 | moduleId;
        if (PendingStarts.startTimes.containsKey(k)) {
            long elapsedTime = endTime - PendingStarts.startTimes.get(k);
            StatsEvent statsEvent = c_2.f().a();
            // The moduleId, not the event, becomes the event type.
            statsEvent.setType(moduleId);
            statsEvent.setValue((int)elapsedTime);
            statsEvent.setHost(host);
            // Passing -1 leaves subValue unset.
            if (errCode > -1) {
                statsEvent.setSubValue(errCode);
            }
            c_2.f().i(statsEvent);
            PendingStarts.startTimes.remove(k);
        } else {
            Logger.log("stats key not found");
        }
    }

    public static void startUpload(XMPushService xmpushService, ay.b_2 statsBatch) {
        StatsUploadTask statsUploadTask = new StatsUploadTask(xmpushService, statsBatch);
        statsUploadTask.execute();
    }

    public static void reportGslbResult(String host, int errCode, Exception exception) {
        StatsEvent statsEvent = c_2.f().a();
        // When c_2.e() or its a field is null, no connectivity flag is set.
        if (c_2.e() != null && c_2.e().a != null) {
            statsEvent.setSubValue(NetworkUtils2.isNetworkConnected(c_2.e().a) ? 1 : 0);
        }
        // A positive errCode counts as success. Zero or negative maps the exception instead.
        if (errCode > 0) {
            statsEvent.setType(fx.GSLB_REQUEST_SUCCESS.a());
            statsEvent.setHost(host);
            statsEvent.setValue(errCode);
            c_2.f().i(statsEvent);
        } else {
            try {
                ExceptionMapper.ErrorInfo errorInfo = ExceptionMapper.mapGslbResultError(exception);
                statsEvent.setType(errorInfo.type.a());
                statsEvent.setDescription(errorInfo.description);
                statsEvent.setHost(host);
                c_2.f().i(statsEvent);
            } catch (NullPointerException ignore) {
            }
        }
    }

    public static void reportGslbError(String host, Exception exception) {
        try {
            ExceptionMapper.ErrorInfo errorInfo = ExceptionMapper.mapGslbError(exception);
            StatsEvent statsEvent = c_2.f().a();
            statsEvent.setType(errorInfo.type.a());
            statsEvent.setDescription(errorInfo.description);
            statsEvent.setHost(host);
            if (c_2.e() != null && c_2.e().a != null) {
                statsEvent.setSubValue(NetworkUtils2.isNetworkConnected(c_2.e().a) ? 1 : 0);
            }
            c_2.f().i(statsEvent);
        } catch (NullPointerException ignore) {
        }
    }

    public static byte[] collectStatsData() {
        StatsBatch collector = c_2.f().c();
        // Returns null when there is no batch to serialize.
        return collector != null ? p_2.f(collector) : null;
    }

    public static void reportPingEnd() {
        // Closes the timing opened by reportPingIfDue. It sends no host and no error code.
        reportElapsed(0, pingRttCode, null, -1);
    }

    public static void reportExceptionEvent(String moduleName, Exception e) {
        try {
            ExceptionMapper.ErrorInfo errorInfo = ExceptionMapper.mapEventError(e);
            StatsEvent event = c_2.f().a();
            event.setType(errorInfo.type.a());
            event.setDescription(errorInfo.description);
            event.setHost(moduleName);
            if (c_2.e() != null && (c_2.e().a != null)) {
                event.setSubValue(NetworkUtils2.isNetworkConnected(c_2.e().a) ? 1 : 0);
            }
            c_2.f().i(event);
        } catch (NullPointerException ignore) {
        }
    }
}
