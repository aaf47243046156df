/*
 * Routes diagnostic messages and uploads reports to a log service through a producer client. The
 * four level methods forward to an external DetectLogger when one is set, else to
 * android.util.Log. sendDiagnosisLog hands reports to that logger, uploads them, or both, and
 * creates the producer client lazily. Endpoint, project, logstore and token credentials are kept
 * as domestic and overseas sets, and UserInfo2.hasCountryId picks the active set whenever a config
 * or client is built. Endpoint or credential changes rebuild an existing client, and credentials
 * that carry an "sls" list start an EndpointRacer.
 */
package com.alibaba.netspeed.network;

import app.netspeed.DetectLogger;
import netspeed.UserInfo2;

import android.content.Context;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;

import org.json.JSONArray;
import org.json.JSONObject;

public class Log {
    /**
     * When set, this logger receives all level messages and default reports, and it also stops the
     * credential setters from racing endpoints.
     */
    public static DetectLogger externalLogger;
    public static boolean debugEnabled = false;
    public static String slsAccessKeyId;
    public static String slsAccessKeySecret;
    public static String slsSecurityToken;
    public static String overseaAccessKeyId;
    public static String overseaAccessKeySecret;
    public static String overseaSecurityToken;

    /**
     * These are assigned in the static block below. The setters and EndpointRacer may replace them
     * at runtime.
     */
    public static String domesticEndpoint;
    public static String overseaEndpoint;
    public static String domesticProject = "ipa-business";
    public static String overseaProject = "ipa-business-sg";
    public static String domesticLogstore = "ipa-business-raw";
    public static String overseaLogstore = "ipa-business-raw";
    public static LogProducerConfig producerConfig;
    public static LogProducerClient producerClient;

    public static String hostPrefix = "c";
    public static String regionHead = "n-hangz";
    public static String regionTail = "hou";
    public static String aliyunDomain = "liyuncs.com";
    public static String logDomainSuffix = ".log.aliyuncs.com";

    // Default endpoints are assembled from the pieces above
    static {
        domesticEndpoint = "https://" + hostPrefix + regionHead + regionTail + logDomainSuffix;
        overseaEndpoint = "https://ap-southeast-1.log.a" + aliyunDomain;
    }

    /**
     * Null messages are dropped silently. All four level methods share this null check and
     * dispatch.
     */
    public static void logDebug(String tag, String msg) {
        if(msg == null) return;

        if (externalLogger != null) {
            externalLogger.debug(tag, msg);
        } else {
            android.util.Log.d(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if(msg == null) return;

        if (externalLogger != null) {
            externalLogger.error(tag, msg);
        } else {
            android.util.Log.e(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if(msg == null) return;

        if (externalLogger != null) {
            // Warnings go to the logger's warm method.
            externalLogger.warm(tag, msg);
        } else {
            android.util.Log.w(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if(msg == null) return;

        if (externalLogger != null) {
            externalLogger.info(tag, msg);
        } else {
            android.util.Log.i(tag, msg);
        }
    }

    /**
     * Picks the active region's endpoint, project and logstore, then sets batching: a packet is
     * sent at 1 MiB, 1024 logs or 3000 ms, the buffer is capped at 64 MiB, and one thread sends.
     * Persistence to .ipa_log.dat in the app files directory allows 10 files of 1 MiB and 65536
     * logs. If construction throws, producerConfig keeps its previous value, which is null on the
     * first call.
     */
    public static void initProducerConfig(Context context) {
        String endpoint = UserInfo2.hasCountryId() ? overseaEndpoint : domesticEndpoint;
        String project = UserInfo2.hasCountryId() ? overseaProject : domesticProject;
        String logstore = UserInfo2.hasCountryId() ? overseaLogstore : domesticLogstore;
        try {
            producerConfig = new LogProducerConfig(context);
        } catch (LogProducerException e) {
            e.printStackTrace();
            return;
        }
        producerConfig.setEndpoint(endpoint);
        producerConfig.setProject(project);
        producerConfig.setLogstore(logstore);
        producerConfig.setTopic("ipa-business");
        producerConfig.addTag("ipa", "Android");
        producerConfig.setPacketLogBytes(1024 * 1024);
        producerConfig.setPacketLogCount(1024);
        producerConfig.setPacketTimeout(3000);
        producerConfig.setMaxBufferLimit(64 * 1024 * 1024);
        producerConfig.setSendThreadCount(1);
        producerConfig.setPersistent(1);
        producerConfig.setPersistentFilePath(context.getFilesDir() + "/.ipa_log.dat");
        producerConfig.setPersistentForceFlush(0);
        producerConfig.setPersistentMaxFileCount(10);
        producerConfig.setPersistentMaxFileSize(1024 * 1024);
        producerConfig.setPersistentMaxLogCount(64 * 1024);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setLogger(DetectLogger logger) {
        externalLogger = logger;
    }

    /**
     * reportType comes from obj and is "default" when missing or empty. Default reports go only to
     * externalLogger if one is set, "all" goes to both targets, and any other value is only
     * uploaded. With no external logger, default reports are uploaded too.
     */
    public static void sendDiagnosisLog(Object obj, String report) {
        if(report == null) return;

        String reportType = null;
        if (obj != null && obj instanceof JSONObject) {
            JSONObject ipa = (JSONObject)obj;
            reportType = ipa.optString("reportType");
        }
        if (reportType == null || reportType.equalsIgnoreCase("")) {
            reportType = "default";
        }
        if ((reportType.equalsIgnoreCase("default") || reportType.equalsIgnoreCase("all")) && externalLogger != null) {
            externalLogger.report(obj, report);
            if (reportType.equalsIgnoreCase("default")) {
                return;
            }
        }

        // Locks Log.class, the same monitor the synchronized static methods use, so creating or
        // rebuilding the client never interleaves with adding a log.
        synchronized (Log.class) {
            if (producerClient == null) {
                createProducerClient();
                if (producerClient == null) {
                    return;
                }
            }
            com.aliyun.sls.android.producer.Log log = new com.aliyun.sls.android.producer.Log();
            log.putContent("network_diagnosis", report);
            producerClient.addLog(log, 1);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Stores the overseas credentials and rebuilds the client only while the overseas region is
     * active. The "sls" endpoints are raced only when there is no external logger, overseas is
     * active and the list is non-empty.
     */
    public static void setOverseaCredentials(JSONObject cred) {
        String accessKeyId = cred.optString("AccessKeyId");
        String accessKeySecret = cred.optString("AccessKeySecret");
        String securityToken = cred.optString("SecurityToken");
        if (accessKeyId == null || accessKeySecret == null || securityToken == null) {
            return;
        }
        logDebug("logger-debug", "setOverseaCred");
        overseaAccessKeyId = accessKeyId;
        overseaAccessKeySecret = accessKeySecret;
        overseaSecurityToken = securityToken;
        if (UserInfo2.hasCountryId()) {
            rebuildClient();
        }

        JSONArray sls = cred.optJSONArray("sls");
        if (externalLogger == null && UserInfo2.hasCountryId() && sls != null && sls.length() > 0) {
            raceEndpoints(sls, true);
        }
    }

    public static native void setCred(Object cred);

    /**
     * Does nothing when all three values match the current ones. Otherwise the values are stored
     * and the client is rebuilt only while the overseas region is active.
     */
    public static void setOverseaEndpoint(String endpoint, String project, String logstore) {
        if (overseaEndpoint.equals(endpoint) && overseaProject.equals(project) && overseaLogstore.equals(logstore)) {
            return;
        }
        overseaEndpoint = endpoint;
        overseaProject = project;
        overseaLogstore = logstore;
        if (UserInfo2.hasCountryId()) {
            rebuildClient();
        }
    }

    /**
     * Domestic counterpart of setOverseaCredentials; it rebuilds and races only while hasCountryId
     * is false.
     */
    public static void setSlsCredentials(JSONObject cred) {
        String accessKeyId = cred.optString("AccessKeyId");
        String accessKeySecret = cred.optString("AccessKeySecret");
        String securityToken = cred.optString("SecurityToken");
        if (accessKeyId == null || accessKeySecret == null || securityToken == null) {
            return;
        }
        logDebug("logger-debug", "setSlsCred");
        slsAccessKeyId = accessKeyId;
        slsAccessKeySecret = accessKeySecret;
        slsSecurityToken = securityToken;
        if (!UserInfo2.hasCountryId()) {
            rebuildClient();
        }

        JSONArray sls = cred.optJSONArray("sls");
        if (externalLogger == null && !UserInfo2.hasCountryId() && sls != null && sls.length() > 0) {
            raceEndpoints(sls, false);
        }
    }

    /**
     * Domestic counterpart of setOverseaEndpoint; it rebuilds only while hasCountryId is false.
     */
    public static void setDomesticEndpoint(String endpoint, String project, String logstore) {
        if (domesticEndpoint.equals(endpoint) && domesticProject.equals(project) && domesticLogstore.equals(logstore)) {
            return;
        }
        domesticEndpoint = endpoint;
        domesticProject = project;
        domesticLogstore = logstore;
        if (!UserInfo2.hasCountryId()) {
            rebuildClient();
        }
    }

    /**
     * Only rebuilds a client that already exists. The first client is created lazily by
     * sendDiagnosisLog.
     */
    public static synchronized void rebuildClient() {
        if (producerClient != null) {
            createProducerClient();
        }
    }

    /**
     * Builds the config on first use, then points it at the active region on every call so region
     * changes take effect. A token is reset only when all three of that region's values are
     * non-empty; otherwise the config keeps any earlier token.
     */
    public static synchronized void createProducerClient() {
        if (producerConfig == null) {
            initProducerConfig(UserInfo2.getApplication().getApplicationContext());
        }

        String endpoint = UserInfo2.hasCountryId() ? overseaEndpoint : domesticEndpoint;
        String project = UserInfo2.hasCountryId() ? overseaProject : domesticProject;
        String logstore = UserInfo2.hasCountryId() ? overseaLogstore : domesticLogstore;
        producerConfig.setEndpoint(endpoint);
        producerConfig.setProject(project);
        producerConfig.setLogstore(logstore);

        if (UserInfo2.hasCountryId()) {
            if (!UserInfo2.isEmpty(overseaAccessKeyId) && !UserInfo2.isEmpty(overseaAccessKeySecret) && !UserInfo2.isEmpty(overseaSecurityToken)) {
                producerConfig.resetSecurityToken(overseaAccessKeyId, overseaAccessKeySecret, overseaSecurityToken);
                logDebug("logger-debug", "set oversea ak sk token ");
            }
        } else {
            if (!UserInfo2.isEmpty(slsAccessKeyId) && !UserInfo2.isEmpty(slsAccessKeySecret) && !UserInfo2.isEmpty(slsSecurityToken)) {
                producerConfig.resetSecurityToken(slsAccessKeyId, slsAccessKeySecret, slsSecurityToken);
                logDebug("logger-debug", "set ak sk token ");
            }
        }
        try {
            // The new client is built before the old one is destroyed. If construction throws,
            // producerClient is unchanged and the old client keeps running.
            LogProducerClient oldClient = producerClient;
            producerClient = new LogProducerClient(producerConfig);
            if (oldClient != null) {
                oldClient.destroyLogProducer();
            }
            logDebug("logger-debug", "new logClient");
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts its own thread, so races running at the same time can each switch the
     * endpoint.
     */
    public static void raceEndpoints(JSONArray slsArray, boolean oversea) {
        Runnable raceRunnable = new EndpointRacer(slsArray, oversea);
        new Thread(raceRunnable).start();
    }
}
