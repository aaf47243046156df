/*
 * Fetches a JSON network-detection policy over HTTPS, applies it, and runs the probes it
 * describes. syncPolicy sends device and app identity to the server, and applyPolicyJson applies
 * side settings (geo, log credentials, sync period, long-connection hosts) before acting on the
 * "action" field: run once, clear, or parse and cache a periodic PolicyConfig that is also written
 * to a per-key file in the data dir. PolicyConfig keeps only the destination groups that pass the
 * tag, location and per-device ratio checks, and merges their targets into PolicyExecuteUnits
 * keyed by interval. runPolicyUnits calls each unit's execute, which throttles by interval and
 * starts a thread that walks the targets through executeOneTask; that method dispatches by
 * protocol to the Diagnosis start methods. State is shared through static fields, and
 * runPeriodicSync polls isSyncDue once a minute.
 */
package com.alibaba.netspeed.network;

import app.netspeed.DetectRequest;
import app.netspeed.DnsConfig;
import app.netspeed.HttpConfig;
import app.netspeed.MtrConfig;
import app.netspeed.NetSpeedUtils;
import app.netspeed.PingConfig;
import app.netspeed.QuicConfig;
import app.netspeed.TcpPingConfig;
import app.netspeed.UdpDetectConfig;
import app.netspeed.DetectResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Policy {
    public static final String TAG = "ns-policy";

    /**
     * Empty means getServerHost falls back to the three default parts joined in order.
     */
    public static String serverHost = "";

    public static String defaultHostPrefix = "policy.";
    public static String defaultHostInfix = "netspeed";
    public static String defaultHostSuffix = ".example";

    /**
     * Comma-joined host list filled by cacheLongConnectionHosts; applyLongConnectionConfig uses it
     * when its own policy section lists no hosts.
     */
    public static String longConnectionHosts = "";
    /**
     * These three are also reset to these same literal defaults by cacheLongConnectionHosts
     * whenever the policy omits the key.
     */
    public static int longConnectionPort = 10443;
    public static int kaInterval = 15000;
    public static int longConnectionTimeout = 5000;

    /**
     * Null means the user has no tags, and matchesTags then rejects every group that lists tags.
     */
    public static String[] userTags = null;

    /**
     * Set after the first inner sync call, whether or not that request succeeded, so
     * syncInnerPolicy fires at most once while this flag stays true.
     */
    public static boolean innerSynced = false;
    public static boolean businessPriority = false;

    /**
     * Sync period in seconds: isSyncDue multiplies it by 1000 and compares it with millisecond
     * timestamps, so 600 means ten minutes.
     */
    public static int circle = 600;

    /**
     * Millisecond time of the last sync attempt; zero makes isSyncDue true on the next check.
     */
    public static long lastSyncTime = 0;

    /**
     * Memo for loadPolicyFile; it is only set when the file read returns an object, and nothing
     * here clears it.
     */
    public static JSONObject policyCache = null;
    /**
     * Parsed periodic policy; null makes getPolicyConfig rebuild it from the stored business
     * policy file.
     */
    public static PolicyConfig cachedConfig = null;

    static public void resetLastSyncTime() {
        Policy.lastSyncTime = 0;
    }

    /**
     * Read-modify-write of the persistent config file: a null or empty key stores under
     * "lastPolicyExecuteTime", and other keys keep their entries. Execute units pass appSecret +
     * "_" + intervalSec.
     */
    public static void saveLastExecuteTime(String policyKey, long timeStamp) {
        JSONObject persistentConfigJson = loadPersistentConfig();
        if (persistentConfigJson == null) {
            persistentConfigJson = new JSONObject();
        }
        try {
            if (policyKey == null || policyKey.equalsIgnoreCase(""))
                persistentConfigJson.put("lastPolicyExecuteTime", timeStamp);
            else
                persistentConfigJson.put(policyKey, timeStamp);
            savePersistentConfig(persistentConfigJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void savePersistentConfig(JSONObject objectJson) {
        NetSpeedUtils.storeJsonObject(objectJson, NetSpeedUtils.getDataDir() + "/.persistent_config");
    }

    /**
     * Null or empty hosts are ignored, so the previously set host (or the default) stays in use.
     */
    public static void setServerHost(String host) {
        if (host != null && !host.equalsIgnoreCase("")) {
            Policy.serverHost = host;
        }
    }

    /**
     * The cached config is dropped because tag matching happens only in the PolicyConfig
     * constructor; the next getPolicyConfig re-reads the file and re-filters with the new tags. A
     * null argument leaves everything unchanged.
     */
    public static void setUserTags(String[] userTags) {
        if (userTags == null) return;
        Policy.userTags = userTags;
        Policy.cachedConfig = null;
    }

    /**
     * One file per policy key, so switching keys never reads another key's policy.
     */
    public static void saveBusinessPolicy(JSONObject policy) {
        String policyKey = Crypto.getPolicyKey();
        NetSpeedUtils.storeJsonObject(policy, NetSpeedUtils.getDataDir() + "/.business_policy_" + policyKey);
    }

    /**
     * Query values are concatenated as they are. policyVersion comes from the currently cached
     * config, or 0 when there is none, which can trigger a file load through getPolicyConfig. The
     * biz parameter is added for any non-null value, including the empty string that
     * runPeriodicSync passes.
     */
    public static void syncPolicy(String policyKey, String biz) {
        String urlString = "https://" + Policy.getServerHost() + "/policy?policyKey=" + policyKey +
                "&policyVersion=" + getPolicyVersion() +
                "&aliyunId=" + NetSpeedUtils.getAppKey() +
                "&ipaAppId=" + NetSpeedUtils.getAppSecret() +
                "&deviceId=" + NetSpeedUtils.getDeviceId() +
                "&sdkVer=" + Version.getVersion();
        if (biz != null) {
            urlString += "&biz=" + biz;
        }
        Log.logInfo(TAG, "syncPolicy now");
        InputStream is = null;
        HttpURLConnection connection = null;


        try {
            // Stamped before connecting, so a failed or non-200 attempt still makes isSyncDue wait
            // a full circle before the next try.
            Policy.lastSyncTime = System.currentTimeMillis();

            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setUseCaches(false);
            connection.connect();

            int responseCode = connection.getResponseCode();
            Log.logInfo(TAG, "syncPolicy code " + responseCode);

            // Any non-200 reply leaves the stored policy and cached config untouched; the finally
            // block still releases the connection.
            if (responseCode != 200) {
                return;
            }

            is = connection.getInputStream();

            byte[] buffer = new byte[10240];
            ByteArrayOutputStream fos = new ByteArrayOutputStream();
            int readlen = 0;
            // read returns -1 at end of stream, which ends the loop; the whole body is buffered
            // before parsing.
            while ((readlen = is.read(buffer)) > 0) {
                fos.write(buffer, 0, readlen);
            }

            String responseString = new String(fos.toByteArray(), "utf-8");

            JSONObject policyJson = new JSONObject(responseString);

            // A true result means a periodic policy was accepted; its credential objects are
            // removed before the JSON is written to disk. For other actions only the geo block is
            // merged into the already stored policy.
            boolean isHttpPolicy = applyPolicyJson(policyJson);
            if (isHttpPolicy) {
                policyJson.remove("slsCred");
                policyJson.remove("slsCredSg");
                saveBusinessPolicy(policyJson);
            } else {
                saveGeoIntoPolicy(policyJson);
            }

        } catch (Throwable e) {
            Log.logError(TAG, "syncPolicy exception: " + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignore) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Gated by Diagnosis.auxiliaryPolicy. Without a policy key nothing is sent and innerSynced
     * stays false, so a later call tries again.
     */
    public static void syncInnerPolicy() {
        if (!Diagnosis.auxiliaryPolicy()) {
            Log.logWarn(TAG, "auxiliary turn off");
            return;
        }

        if (!innerSynced) {
            String policyKey = Crypto.getPolicyKey();
            if (!NetSpeedUtils.isEmpty(policyKey)) {
                syncPolicy(policyKey, "inner");
                Policy.innerSynced = true;
            }
        }
    }

    /**
     * Requires both "ip_country_en" and "ip_isp_en" in the geo block, and only updates a policy
     * file that already exists; with no stored policy nothing is written.
     */
    public static void saveGeoIntoPolicy(JSONObject policyJson) {
        JSONObject geo = policyJson.optJSONObject("geo");
        if (geo == null) return;
        if (!geo.has("ip_country_en") || !geo.has("ip_isp_en")) {
            return;
        }

        JSONObject existPolicy = loadBusinessPolicy();
        if (existPolicy != null) {
            try {
                existPolicy.put("geo", geo);
                saveBusinessPolicy(existPolicy);
            } catch (JSONException e) {
                // Wrapped as unchecked; syncPolicy, the caller in this class, catches Throwable
                // and logs it.
                throw new RuntimeException(e);
            }
        }
    }

    public static void runDetectWithTag(String tag, Object extra, DetectRequest request) {
        detectWithTag(tag, extra, request);
    }

    public static String[] getUserTags() {
        return userTags;
    }

    /**
     * Deletes the stored file and drops the cached config, so the next getPolicyConfig goes back
     * to the file for this key.
     */
    static public void clearPolicyCache() {
        String policyKey = Crypto.getPolicyKey();
        NetSpeedUtils.deleteFile(NetSpeedUtils.getDataDir() + "/.business_policy_" + policyKey);
        Policy.cachedConfig = null;
    }

    /**
     * An empty or null tag is rejected before any thread is created; otherwise every call starts
     * its own thread.
     */
    static public void detectWithTagAsync(String tag, Object extra, DetectRequest request) {
        if (tag == null || tag.equalsIgnoreCase("")) {
            Log.logWarn(TAG, "detectWithTag tag is empty, stop");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                runDetectWithTag(tag, extra, request);
            }
        }).start();
    }

    /**
     * Runs on demand every stored destination group that passes matchesFilter and lists the tag,
     * compared case-insensitively. Unlike PolicyConfig it skips user-tag and ratio checks, and it
     * probes every host of every target instead of one random host. Results go to
     * request.onDetectResult with the caller's tag and extra.
     */
    static public void detectWithTag(String tag, Object extra, DetectRequest request) {
        try {
            JSONObject existPolicy = loadBusinessPolicy();
            if (existPolicy == null) return;

            JSONObject policyWrap = existPolicy.optJSONObject("policy");
            if (policyWrap == null) {
                return;
            }

            JSONObject policyJson = policyWrap.optJSONObject("policy");
            if (policyJson == null) return;

            JSONArray destinationArray = policyJson.optJSONArray("destination");
            if (destinationArray == null) return;

            for (int idx = 0; idx < destinationArray.length(); ++idx) {
                JSONObject groupObj = destinationArray.getJSONObject(idx);

                // filter
                if (!PolicyConfig.matchesFilter(groupObj)) {
                    continue;
                }

                // Groups without a tags array can never match a tag request.
                JSONArray tagArray = groupObj.optJSONArray("tags");
                if (tagArray == null || tagArray.length() == 0) {
                    continue;
                }

                boolean matchTag = false;
                for (int i = 0; i < tagArray.length(); ++i) {
                    String tagValue = tagArray.optString(i);
                    if (tagValue != null && tagValue.equalsIgnoreCase(tag)) {
                        matchTag = true;
                        break;
                    }
                }

                if (!matchTag) {
                    continue;
                }

                // One envelope, carrying the requested tag as "ipaTag", is shared as extraInfo by
                // all probes of this group.
                JSONObject envelope = new JSONObject();
                envelope.put("ipaTag", tag);

                PolicyGroup policyGroup = new PolicyGroup(groupObj);

                // detect
                if (policyGroup.targets.size() > 0) {
                    for (PolicyTarget destTarget : policyGroup.targets) {
                        for (String hostName : destTarget.hosts) {
                            // No traceId is passed, so these probes are marked with source
                            // "policy", and the policy callback is always off here whatever the
                            // group sets.
                            executeOneTask(destTarget.protocol,
                                    hostName,
                                    null,
                                    destTarget.prefer,
                                    destTarget.multiPort,
                                    destTarget.packetNum,
                                    destTarget.packetInterval,
                                    destTarget.packetSize,
                                    destTarget.packetTimeout,
                                    false,
                                    null,
                                    envelope,
                                    new DetectResultCallback() {
                                        @Override
                                        public int onResult(Object oriRequest, String resultData) {
                                            request.onDetectResult(tag, extra, resultData);
                                            return 0;
                                        }
                                    });
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
            // The first exception ends the whole walk, so later groups are not probed.
            Log.logError(TAG, "detectWithTag" + ignore.getMessage());
            ignore.printStackTrace();
        }
    }

    /**
     * A disabled config or one with no kept destinations returns at once. Each unit's execute
     * returns quickly because the probing runs on a thread of its own.
     */
    public static void runPolicyUnits(PolicyConfig policyConfig) {
        if (!policyConfig.enabled) {
            return;
        }

        if (policyConfig.destinations.size() <= 0) {
            return;
        }

        Iterator iter = PolicyConfig.getExecuteUnits(policyConfig).keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            // Units come from a HashMap, so the order in which they start is not defined.
            PolicyExecuteUnit unit = (PolicyExecuteUnit) PolicyConfig.getExecuteUnits(policyConfig).get(key);
            unit.execute();
        }
    }

    /**
     * A fresh PolicyConfig is built on every call, so non-persistent units start with
     * lastExecuteTime 0 and run at once. Persistent units load their stored time and may skip if
     * their interval has not yet passed.
     */
    public static void runOncePolicy(JSONObject policyJson) {
        if (policyJson == null) return;
        PolicyConfig newPolicy = new PolicyConfig(policyJson);
        runPolicyUnits(newPolicy);
    }

    /**
     * Dispatches one probe by protocol, matched case-insensitively through toLowerCase. Every
     * branch copies prefer, interval, callback flag and context onto the config. A non-empty
     * traceId also marks the probe with source "oncePolicy" instead of "policy".
     */
    public static void executeOneTask(String protocol, String target, String traceId, int prefer, boolean multiPort, int packetNum, int packetInterval,
                               int packetSize, int packetTimeout, boolean enablePolicyCallback, String policyContext, Object extraInfo, DetectResultCallback resultCallback) {
        switch (protocol.toLowerCase()) {
            case "ping": {
                // packetSize is only used by this ping branch; the other protocols ignore it.
                DetectConfig config = new PingConfig(null, target, packetSize, packetNum, packetTimeout, resultCallback, extraInfo);
                config.prefer = prefer;
                config.source = "policy";
                config.interval = packetInterval;
                config.enablePolicyCallback = enablePolicyCallback;
                config.policyContext = policyContext;

                if (traceId != null && !traceId.equalsIgnoreCase("")) {
                    config.traceId = traceId;
                    config.source = "oncePolicy";
                }

                config.setMultiPort(multiPort);

                Diagnosis.startPing(config);
            }

            break;
            case "tcpping":
            case "tcp": {
                String ipAddr;
                int port;
                String domain = "";

                // Bracketed IPv6 form. For example "[::1]:80|a.com" splits into "", "::1" and
                // "80|a.com", giving address ::1, port 80 and domain a.com; fewer than three
                // pieces drops the probe silently.
                if (target.startsWith("[")) {
                    String[] items = target.split("\\[|\\]:");
                    if (items.length < 3) {
                        return;
                    }

                    ipAddr = items[1];
                    String[] portAndDomain = items[2].split("\\|");
                    port = Integer.parseInt(portAndDomain[0]);
                    if (portAndDomain.length > 1)
                        domain = portAndDomain[1];

                } else {
                    String[] items = target.split(":");
                    ipAddr = items[0];

                    String[] portAndDomain = items[1].split("\\|");
                    port = Integer.parseInt(portAndDomain[0]);
                    if (portAndDomain.length > 1)
                        domain = portAndDomain[1];
                }

                TcpPingConfig config = new TcpPingConfig(null, ipAddr, port, packetNum, packetTimeout, resultCallback, extraInfo);
                config.prefer = prefer;
                config.source = "policy";
                config.interval = packetInterval;
                config.setDomain(domain);
                config.enablePolicyCallback = enablePolicyCallback;
                config.policyContext = policyContext;

                if (traceId != null && !traceId.equalsIgnoreCase("")) {
                    config.traceId = traceId;
                    config.source = "oncePolicy";
                }
                config.setMultiPort(multiPort);

                Diagnosis.startTcpPing(config);
            }
            break;
            case "http":
            case "httpping": {
                // For http the target is the whole URL, because PolicyGroup keeps the scheme for
                // http entries.
                DetectConfig config = new HttpConfig(null, target, null, resultCallback, extraInfo);
                config.prefer = prefer;
                config.source = "policy";
                config.enablePolicyCallback = enablePolicyCallback;
                config.policyContext = policyContext;

                if (traceId != null && !traceId.equalsIgnoreCase("")) {
                    config.traceId = traceId;
                    config.source = "oncePolicy";
                }
                config.setMultiPort(multiPort);

                Diagnosis.startHttpPing(config);
            }
            break;
            case "dnsa":
            case "dnsaaaa":
            case "dns":
                // Only "dnsaaaa" queries AAAA; both "dns" and "dnsa" query A.
                String dnsType = protocol.equalsIgnoreCase("dnsaaaa") ? "AAAA" : "A";

                DetectConfig config = new DnsConfig(null, null, target, dnsType, packetTimeout, resultCallback, extraInfo);
                config.prefer = prefer;
                config.source = "policy";
                config.enablePolicyCallback = enablePolicyCallback;
                config.policyContext = policyContext;

                if (traceId != null && !traceId.equalsIgnoreCase("")) {
                    config.traceId = traceId;
                    config.source = "oncePolicy";
                }
                config.setMultiPort(multiPort);

                Diagnosis.startDns(config);

                break;
            case "udp":
            case "quic": {
                String ipAddr;
                int port;
                String domain = "";

                // Parsed like the tcp branch, but a domain after "|" is kept only for udp; quic
                // configs get no domain.
                if (target.startsWith("[")) {
                    String[] items = target.split("\\[|\\]:");
                    if (items.length < 3) {
                        return;
                    }

                    ipAddr = items[1];

                    String[] portAndDomain = items[2].split("\\|");
                    port = Integer.parseInt(portAndDomain[0]);
                    if (protocol.toLowerCase().equalsIgnoreCase("udp")) {
                        if (portAndDomain.length > 1)
                            domain = portAndDomain[1];
                    }
                } else {
                    String[] items = target.split(":");
                    ipAddr = items[0];

                    String[] portAndDomain = items[1].split("\\|");
                    port = Integer.parseInt(portAndDomain[0]);
                    if (protocol.toLowerCase().equalsIgnoreCase("udp")) {
                        if (portAndDomain.length > 1)
                            domain = portAndDomain[1];
                    }
                }

                // Exactly one of the two constructors runs, because only "udp" or "quic" can reach
                // this case after lowercasing.
                DetectConfig udpOrQuicConfig = null;
                if (protocol.equalsIgnoreCase("udp")) {
                    udpOrQuicConfig = new UdpDetectConfig(null, ipAddr, port, domain, packetNum, packetTimeout, resultCallback, extraInfo);
                } else if (protocol.equalsIgnoreCase("quic")) {
                    udpOrQuicConfig = new QuicConfig(null, ipAddr, port, packetNum, packetTimeout, resultCallback, extraInfo);
                }

                udpOrQuicConfig.prefer = prefer;
                udpOrQuicConfig.source = "policy";
                udpOrQuicConfig.interval = packetInterval;
                udpOrQuicConfig.enablePolicyCallback = enablePolicyCallback;
                udpOrQuicConfig.policyContext = policyContext;

                if (traceId != null && !traceId.equalsIgnoreCase("")) {
                    udpOrQuicConfig.traceId = traceId;
                    udpOrQuicConfig.source = "oncePolicy";
                }
                udpOrQuicConfig.setMultiPort(multiPort);

                if (protocol.equalsIgnoreCase("udp")) {
                    Diagnosis.startUdpDetect(udpOrQuicConfig);
                } else if (protocol.equalsIgnoreCase("quic")) {
                    Diagnosis.startQuicDetect((QuicConfig) udpOrQuicConfig);
                }

                break;
            }

            case "mtr": {
                DetectConfig mtrConfig = new MtrConfig(null, target, 30, 1, packetNum, packetTimeout, resultCallback, extraInfo);
                mtrConfig.prefer = prefer;
                mtrConfig.source = "policy";
                mtrConfig.interval = packetInterval;
                mtrConfig.enablePolicyCallback = enablePolicyCallback;
                mtrConfig.policyContext = policyContext;

                if (traceId != null && !traceId.equalsIgnoreCase("")) {
                    mtrConfig.traceId = traceId;
                    mtrConfig.source = "oncePolicy";
                }
                mtrConfig.setMultiPort(multiPort);

                Diagnosis.startMtr(mtrConfig);
            }

            break;
            // Unknown protocols are only logged; no probe starts.
            default:
                Log.logError(Policy.TAG, "executeOneTask protocol: " + protocol + " no recognize");
        }
    }

    /**
     * Lazily loads the stored business policy under the class lock. applyPolicyJson fills
     * cachedConfig as a side effect and also re-applies geo, credentials, circle and
     * long-connection settings. The result stays null when there is no policy key, no stored
     * policy, or the stored JSON is not accepted.
     */
    public static PolicyConfig getPolicyConfig() {
        synchronized (Policy.class) {
            if (Policy.cachedConfig == null) {
                String policyKey = Crypto.getPolicyKey();

                if (policyKey == null || policyKey.equalsIgnoreCase("")) {
                    return null;
                }

                JSONObject businessPolicy = NetSpeedUtils.readJsonObject(NetSpeedUtils.getDataDir() + "/.business_policy_" + policyKey);
                if (businessPolicy != null) {
                    applyPolicyJson(businessPolicy);
                }
            }

            return Policy.cachedConfig;
        }
    }

    /**
     * Returns null when there is no policy key; it reads the file on every call and does not use
     * cachedConfig.
     */
    public static JSONObject loadBusinessPolicy() {
        String policyKey = Crypto.getPolicyKey();

        if (policyKey == null || policyKey.equalsIgnoreCase("")) {
            return null;
        }

        return NetSpeedUtils.readJsonObject(NetSpeedUtils.getDataDir() + "/.business_policy_" + policyKey);
    }

    /**
     * Mirrors the key choice of saveLastExecuteTime and yields 0 when there is no persistent file
     * or no entry for the key.
     */
    public static long getLastPolicyExecuteTime(String policyKey) {
        JSONObject persistentConfigJson = loadPersistentConfig();
        try {
            if (persistentConfigJson == null) {
                return 0;
            }
            Log.logDebug(TAG, "getLastPolicyExecuteTime: \n" + persistentConfigJson.toString());
            if (policyKey == null || policyKey.equalsIgnoreCase(""))
                return persistentConfigJson.optLong("lastPolicyExecuteTime", 0);
            else
                return persistentConfigJson.optLong(policyKey, 0);

        } catch (Throwable ignore) {
            ignore.printStackTrace();
            return 0;
        }
    }

    public static JSONObject loadPersistentConfig() {
        JSONObject ret = NetSpeedUtils.readJsonObject(NetSpeedUtils.getDataDir() + "/.persistent_config");
        return ret;
    }

    public static JSONObject loadPolicyFile() {
        if (policyCache == null) {
            JSONObject ret = NetSpeedUtils.readJsonObject(NetSpeedUtils.getDataDir() + "/.policy");
            if (ret != null) {
                policyCache = ret;
            }
        }

        return policyCache;
    }

    /**
     * With no host set, this returns "policy." + "netspeed" + ".example" from the three default
     * fields.
     */
    public static String getServerHost() {
        if (Policy.serverHost != null && !Policy.serverHost.equalsIgnoreCase("")) {
            return Policy.serverHost;
        } else {
            return Policy.defaultHostPrefix + Policy.defaultHostInfix + Policy.defaultHostSuffix;
        }
    }

    static public int getPolicyVersion() {
        PolicyConfig policyConfig = getPolicyConfig();
        if (policyConfig != null) {
            return policyConfig.version;
        }
        return 0;
    }

    /**
     * Runs one pushed probe. "method" and "host" are required. A missing traceId becomes a
     * dash-free random UUID, so the traceId is never empty and the probe is always marked
     * "oncePolicy". extra is built only when both ipaAid and reportType are non-empty, with any
     * reportType value.
     */
    public static void handleLongConnectionPolicy(String jsonString) {
        try {
            JSONObject info = new JSONObject(jsonString);
            String protocol = info.optString("method", "");
            String host = info.optString("host", "");

            if (protocol.equalsIgnoreCase("") || host.equalsIgnoreCase("")) {
                return;
            }

            String traceId = info.optString("traceId", UUID.randomUUID().toString().replace("-", ""));
            int prefer = info.optInt("prefer", DetectConfig.PROTOCOL_PREFER.PREFER_IPV4.ordinal());
            boolean multiPort = info.optBoolean("multiport", false);
            int packetNum = info.optInt("maxTimes", 10);
            int packetInterval = info.optInt("interval", 500);
            int packetSize = info.optInt("size", 32);
            int packetTimeout = info.optInt("timeout", 2000);

            String ipaAid = info.optString("ipaAid", "");
            String reportType = info.optString("reportType", "");

            JSONObject extra = null;
            if (!ipaAid.equalsIgnoreCase("") && !reportType.equalsIgnoreCase("")) {
                extra = new JSONObject();
                extra.put("ipaAid", ipaAid);
                extra.put("reportType", reportType);
            }

            executeOneTask(protocol, host, traceId, prefer, multiPort, packetNum, packetInterval, packetSize, packetTimeout, false, null, extra, null);
        } catch (Throwable ignore) {
            Log.logError(TAG, "handleLongConnectionPolicy exception: " + ignore.getMessage());
            ignore.printStackTrace();
        }
    }

    public static boolean isBusinessPriority() {
        return Policy.businessPriority;
    }

    public static native int appValid();

    /**
     * With circle 600, a sync is due once more than 600000 ms have passed since lastSyncTime; a
     * zero lastSyncTime makes it due at once.
     */
    static public boolean isSyncDue() {
        if (!NetSpeedUtils.isEnabled()) {
            return false;
        }

        if (System.currentTimeMillis() > lastSyncTime + circle * 1000) {
            return true;
        }
        return false;
    }

    /**
     * The side settings are applied for every action, even "none" or a missing action. Only a
     * policy that is neither once nor a clear action, and that has a nested policy.policy object,
     * returns true and replaces cachedConfig. Any exception returns false.
     */
    public static boolean applyPolicyJson(JSONObject policyJson) {
        try {
            applyGeo(policyJson);
            applySlsCredentials(policyJson);
            applyCircle(policyJson);
            // This reads "longConnection" from the top-level JSON, while applyLongConnectionConfig
            // below reads it from the "policy" wrapper and falls back to the fields cached here.
            cacheLongConnectionHosts(policyJson);

            String action = policyJson.optString("action", null);

            if (action == null || action.equalsIgnoreCase("none")) {
                return false;
            }

            if (action.equalsIgnoreCase("once")) {
                Policy.runOncePolicy(policyJson.optJSONObject("policy"));
                return false;
            }

            // All three actions delete the stored policy; only "frozen" also calls the native
            // freeze.
            if (action.equalsIgnoreCase("delete") || action.equalsIgnoreCase("stop") || action.equalsIgnoreCase("frozen")) {
                clearPolicyCache();

                if (action.equalsIgnoreCase("frozen")) {
                    setAppFrozen();
                }

                return false;
            }

            JSONObject policyWrap = policyJson.optJSONObject("policy");
            if (policyWrap == null) {
                return false; // invalid policy
            }

            applySlsEndpoints(policyWrap);
            applyLongConnectionConfig(policyWrap);

            final JSONObject policy = policyWrap.optJSONObject("policy");
            if (policy == null) {
                return false; // invalid policy
            }

            // A missing "periodicity" key is accepted; only an explicit false rejects the policy.
            if (policy.has("periodicity") && !policy.optBoolean("periodicity")) {
                Log.logError(TAG, "the policy not once and not periodicity, check policy config");
                return false;
            }


            // A missing priority resets businessPriority to false, "business" sets it, and any
            // other value leaves the previous setting.
            String priority = policyJson.optString("priority", null);
            if (priority == null) { // if priority undefined
                businessPriority = false;
            } else if (priority.equalsIgnoreCase("business")) {
                businessPriority = true;
            }

            PolicyConfig policyConfig = new PolicyConfig(policy);

            cachedConfig = policyConfig;

            return true;
        } catch (Throwable ignore) {
            ignore.printStackTrace();
            return false;
        }
    }

    /**
     * Each endpoint set is applied only when all three values are non-empty; optString yields ""
     * for missing keys, so a partial set is ignored.
     */
    public static void applySlsEndpoints(JSONObject policyWrap) {
        if (policyWrap == null) return;

        String domesticEndpoint = policyWrap.optString("slsEndpoint");
        String domesticProject = policyWrap.optString("slsProject");
        String domesticLogstore = policyWrap.optString("slsLogstore");
        if (!NetSpeedUtils.isEmpty(domesticEndpoint) && !NetSpeedUtils.isEmpty(domesticProject) && !NetSpeedUtils.isEmpty(domesticLogstore)) {
            Log.setDomesticEndpoint(domesticEndpoint, domesticProject, domesticLogstore);
        }

        String overseaEndpoint = policyWrap.optString("slsOverseaEndpoint");
        String overseaProject = policyWrap.optString("slsOverseaProject");
        String overseaLogstore = policyWrap.optString("slsOverseaLogstore");
        if (!NetSpeedUtils.isEmpty(overseaEndpoint) && !NetSpeedUtils.isEmpty(overseaProject) && !NetSpeedUtils.isEmpty(overseaLogstore)) {
            Log.setOverseaEndpoint(overseaEndpoint, overseaProject, overseaLogstore);
        }
    }

    public static void applySlsCredentials(JSONObject policyJson) {
        if (policyJson == null) return;

        JSONObject slsCred = policyJson.optJSONObject("slsCred");
        if (slsCred != null) {
            Log.setSlsCredentials(slsCred);
        }

        JSONObject slsCredSg = policyJson.optJSONObject("slsCredSg");
        if (slsCredSg != null) {
            Log.setOverseaCredentials(slsCredSg);
        }
    }

    /**
     * optInt falls back to the current circle, so a non-numeric value leaves the period unchanged.
     */
    public static void applyCircle(JSONObject policyJson) {
        if (policyJson == null) {
            return;
        }

        if (policyJson.has("circle")) {
            circle = policyJson.optInt("circle", circle);
        }
    }

    /**
     * optString returns "" rather than null for a missing "ip_country_id", so setCountryId then
     * receives an empty string.
     */
    public static void applyGeo(JSONObject policyJson) {
        JSONObject geo = policyJson.optJSONObject("geo");
        if (geo != null) {
            Channel.NetworkHelper.updateIpInfo("default", geo);

            NetSpeedUtils.setIpInfo(geo);

            String countryId = geo.optString("ip_country_id");
            if (countryId != null) {
                NetSpeedUtils.setCountryId(countryId);
            }
        }
    }

    /**
     * Values absent from the wrapper's "longConnection" section fall back to the static fields
     * just set by cacheLongConnectionHosts. Oversea hosts replace the normal ones when that list
     * is non-empty and a country id is known. For example, hosts ["a","b"] become "a,b". Any
     * exception skips the native call entirely.
     */
    public static void applyLongConnectionConfig(JSONObject policyWrap) {
        try {
            JSONObject longConnectionConfig = policyWrap.optJSONObject("longConnection");
            if (longConnectionConfig == null) {
                return;
            }

            boolean enabled = longConnectionConfig.optBoolean("enable", false);
            int port = longConnectionConfig.optInt("port", longConnectionPort);
            int kaInterval = longConnectionConfig.optInt("kaInterval", Policy.kaInterval);
            int timeout = longConnectionConfig.optInt("timeout", longConnectionTimeout);

            String hosts = longConnectionHosts;
            JSONArray hostsArray = longConnectionConfig.optJSONArray("hosts");
            JSONArray hostsOversea = longConnectionConfig.optJSONArray("hostsOversea");

            if (hostsOversea != null && hostsOversea.length() > 0) {
                if (NetSpeedUtils.hasCountryId()) {
                    Log.logInfo(TAG, "switch lc config to oversea");
                    hostsArray = hostsOversea;
                }
            }


            if (hostsArray != null && hostsArray.length() > 0) {
                StringBuilder buffer = new StringBuilder();

                for (int i = 0; i < hostsArray.length(); ++i) {
                    buffer.append(hostsArray.getString(i));
                    if (i != hostsArray.length() - 1) {
                        buffer.append(",");
                    }
                }

                hosts = buffer.toString();
            }

            setLongConnectionConfig(enabled ? 1 : 0, hosts, port, kaInterval, timeout, -1);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Unlike applyLongConnectionConfig, keys missing here reset the cached values to fixed
     * defaults (empty hosts, 10443, 15000, 5000) instead of keeping the earlier ones. A missing
     * section leaves every cached value as it was.
     */
    public static void cacheLongConnectionHosts(JSONObject policyWrap) {
        try {
            JSONObject longConnectionConfig = policyWrap.optJSONObject("longConnection");
            if (longConnectionConfig == null) {
                return;
            }

            JSONArray hostsArray = longConnectionConfig.optJSONArray("hosts");

            JSONArray hostsOversea = longConnectionConfig.optJSONArray("hostsOversea");
            if (hostsOversea != null && hostsOversea.length() > 0) {
                if (NetSpeedUtils.hasCountryId()) {
                    Log.logInfo(TAG, "switch lc config to oversea");
                    hostsArray = hostsOversea;
                }
            }

            if (hostsArray != null) {
                StringBuilder buffer = new StringBuilder();

                for (int i = 0; i < hostsArray.length(); ++i) {
                    buffer.append(hostsArray.getString(i));
                    if (i != hostsArray.length() - 1) {
                        buffer.append(",");
                    }
                }

                longConnectionHosts = buffer.toString();
            } else {
                longConnectionHosts = "";
            }

            longConnectionPort = longConnectionConfig.optInt("port", 10443);
            kaInterval = longConnectionConfig.optInt("kaInterval", 15000);
            longConnectionTimeout = longConnectionConfig.optInt("timeout", 5000);
        } catch (Throwable ignore) {

        }
    }

    /**
     * Never returns, so it needs a thread of its own. Checks run once a minute, so a sync starts
     * up to a minute after it becomes due. An interrupt is logged and the loop keeps going.
     */
    public static void runPeriodicSync() {
        while (true) {
            try {
                if (isSyncDue()) {
                    String policyKey = Crypto.getPolicyKey();
                    if (!NetSpeedUtils.isEmpty(policyKey)) {
                        Policy.syncPolicy(policyKey, "");
                    }
                }
            } catch (Throwable ignore) {
                Log.logError(TAG, "" + ignore.getMessage());
            }

            try {
                Thread.sleep(1000 * 60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private static native void updateSlsAkSk(String accountId, String accountKey);

    private static native void setAppFrozen();

    private static native void setLongConnectionConfig(int enable, String hosts, int port, int kaInterval, int timeout, long extConfigPtr);

    public static class PolicyTarget {
        public String protocol;
        public ArrayList<String> hosts = new ArrayList<>();
        public boolean multiPort;
        public int prefer;

        public String ipaAid;
        public String reportType;

        public int packetNum;
        public int packetInterval;
        public int packetSize;
        public int packetTimeout;
        public boolean enablePolicyCallback;
        public String policyContext;
    }

    /**
     * Holds the targets of all groups that share an interval and persistence flag. The running
     * flag keeps a new round from starting while the previous worker thread is still walking the
     * targets.
     */
    public static class PolicyExecuteUnit {
        public int intervalSec = 0;
        public boolean persistent = false;

        public long lastExecuteTime = 0;
        public boolean running = false;

        public ArrayList<PolicyTarget> targets = new ArrayList<>();

        public String traceId; // it will be used if its only once policy

        /**
         * Persistent units restore their last run time from the persistent config under appSecret
         * + "_" + intervalSec, so a restart within the interval does not run them again.
         */
        public PolicyExecuteUnit(PolicyGroup group) {
            this.intervalSec = group.intervalSec;

            this.persistent = group.intervalPersistent;
            if (this.persistent) {
                this.lastExecuteTime = Policy.getLastPolicyExecuteTime(NetSpeedUtils.getAppSecret() + "_" + intervalSec);
                Log.logInfo(Policy.TAG, "PolicyExecuteUnit init lastExecuteTime " + lastExecuteTime);
            } else {
                this.lastExecuteTime = 0;
            }

            this.running = false;
            this.targets.addAll(group.targets);

            shuffleTargets();
        }

        /**
         * Makes size random pair swaps; an empty list skips the loop, so nextInt is never called
         * with zero.
         */
        public final void shuffleTargets() {
            int size = targets.size();
            Random random = new Random();
            for (int i = 0; i < size; ++i) {
                int pos0 = random.nextInt(size);
                int pos1 = random.nextInt(size);

                PolicyTarget target = targets.get(pos0);
                targets.set(pos0, targets.get(pos1));
                targets.set(pos1, target);
            }
        }

        /**
         * The whole merged list is reshuffled, so targets of different groups interleave.
         */
        public void addTargets(ArrayList<PolicyTarget> targets) {
            if (targets == null || targets.size() == 0) {
                return;
            }

            this.targets.addAll(targets);

            shuffleTargets();
        }

        /**
         * Synchronized so the interval check and the setting of running and lastExecuteTime happen
         * together; the worker thread clears running later. A clock moved back is clamped to now,
         * which delays the next round by a full interval. For example, with intervalSec 600 and a
         * last run at T, the next round is allowed at T + 600000 ms.
         */
        synchronized public void execute() {
            long now = System.currentTimeMillis();

            if (now < lastExecuteTime) {
                lastExecuteTime = now;
            }

            if (now < lastExecuteTime + intervalSec * 1000) {
                return;
            }

            if (running) {
                return;
            }

            this.running = true;
            this.lastExecuteTime = now;

            if (persistent) {
                Policy.saveLastExecuteTime(NetSpeedUtils.getAppSecret() + "_" + intervalSec, this.lastExecuteTime);
            }

            if (traceId != null && !traceId.equalsIgnoreCase("")) {
                Log.logInfo(Policy.TAG, "run once policy execute unit: " + intervalSec + ", traceId: " + traceId);
            } else {
                Log.logInfo(Policy.TAG, "run policy execute unit: " + intervalSec + " with " + (persistent ? "persistent" : ""));
            }


            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Spreads one round over the interval, clamped to 500..10000 ms per target.
                    // For 600 s, 100 targets give 6000 ms, 10 give 60000 clamped to 10000, and
                    // 2000 give 300 raised to 500. Units are only built from groups with targets,
                    // so the divisor is non-zero.
                    int gapOfTarget = intervalSec * 1000 / targets.size();

                    if (gapOfTarget < 500) {
                        gapOfTarget = 500;
                    }

                    if (gapOfTarget > 10000) {
                        gapOfTarget = 10000;
                    }

                    for (int idx = 0; idx < targets.size(); ++idx) {
                        PolicyTarget target = targets.get(idx);
                        try {
                            // PolicyGroup only keeps targets with at least one host, so index 0
                            // exists.
                            String ip = target.hosts.get(0);
                            if (target.hosts.size() > 1) { // select ip randomly
                                Random random = new Random();
                                int index = random.nextInt(target.hosts.size());
                                ip = target.hosts.get(index);
                            }

                            if (traceId != null && !traceId.equalsIgnoreCase("")) {
                                Log.logInfo(Policy.TAG, "start detect " + ip + "(at " + idx + ") by protool " + target.protocol + " with interval " + gapOfTarget + " with traceId: " + traceId);
                            } else {
                                Log.logInfo(Policy.TAG, "start detect " + ip + "(at " + idx + ") by protool " + target.protocol + " with interval " + gapOfTarget);
                            }

                            JSONObject extra = null;
                            // Here extra is built only when reportType is "system", unlike
                            // handleLongConnectionPolicy, which accepts any non-empty reportType.
                            if (target.ipaAid != null && !target.ipaAid.equalsIgnoreCase("") && target.reportType != null && target.reportType.equalsIgnoreCase("system")) {
                                extra = new JSONObject();
                                extra.put("ipaAid", target.ipaAid);
                                extra.put("reportType", target.reportType);
                            }

                            executeOneTask(target.protocol, ip, traceId, target.prefer, target.multiPort, target.packetNum, target.packetInterval,
                                    target.packetSize, target.packetTimeout, target.enablePolicyCallback, target.policyContext, extra, null);

                            // A probe that throws before this line skips the pause, so the next
                            // target starts at once.
                            Thread.sleep(gapOfTarget);
                        } catch (Throwable ignore) {
                            ignore.printStackTrace();
                        }
                    }

                    // Cleared only after every target is done, which is what allows the next
                    // execute to start a new round.
                    running = false;
                }
            }).start();
        }
    }

    /**
     * Parses one destination group, using defaults for missing keys, and expands its "target"
     * strings into PolicyTargets. The location fields are stored as they are; filtering reads the
     * JSON directly instead.
     */
    public static class PolicyGroup {
        public ArrayList<PolicyTarget> targets = new ArrayList<>();

        public String siteId;
        public String province;
        public String city;
        public String isp;

        public String osType;
        public int ratio; // canary

        public int intervalSec;
        public boolean intervalPersistent;

        public int packetNum;
        public int packetSize;
        public int packetTimeout;
        public int packetInterval;

        public int prefer;
        public String ipaAid;
        public String reportType;

        public boolean multiPort;

        public PolicyGroup(JSONObject policyGroupJson) {
            this.siteId = policyGroupJson.optString("siteId");
            this.province = policyGroupJson.optString("province");
            this.city = policyGroupJson.optString("city");
            this.isp = policyGroupJson.optString("isp");
            this.osType = policyGroupJson.optString("osType");
            this.ratio = policyGroupJson.optInt("ratio", 10);

            this.intervalSec = policyGroupJson.optInt("interval", 600);
            this.intervalPersistent = policyGroupJson.optBoolean("intervalPersistent", false);

            this.packetNum = policyGroupJson.optInt("packetNum", 10);
            this.packetSize = policyGroupJson.optInt("packetSize", 16);
            this.packetTimeout = policyGroupJson.optInt("packetTimeout", 2000);
            this.packetInterval = policyGroupJson.optInt("packetInterval", 200);

            this.multiPort = policyGroupJson.optBoolean("multiPort", true);
            boolean enablePolicyCallback = policyGroupJson.optBoolean("enablePolicyCallback", false);
            String policyContext = policyGroupJson.optString("policyContext", null);

            this.ipaAid = policyGroupJson.optString("ipaAid");
            this.reportType = policyGroupJson.optString("reportType");

            // Matched after lowercasing; any unknown value falls to PREFER_V4 through the shared
            // default label.
            String prefer = policyGroupJson.optString("prefer", "preferV4").toLowerCase();
            switch (prefer) {
                case "preferv4":
                default:
                    this.prefer = PREFER_V4;
                    break;
                case "preferv6":
                    this.prefer = PREFER_V6;
                    break;
                case "onlyv4":
                    this.prefer = ONLY_V4;
                    break;
                case "onlyv6":
                    this.prefer = ONLY_V6;
                    break;
            }

            JSONArray destinationArray = policyGroupJson.optJSONArray("target");
            if (destinationArray != null) {
                try {
                    for (int i = 0; i < destinationArray.length(); ++i) {
                        String destinationItem = destinationArray.getString(i);
                        String[] parts = destinationItem.split("://");
                        if (parts.length < 2) {
                            Log.logError(Policy.TAG, "parse destination failed, target: " + destinationItem);
                            continue;
                        }

                        String protocol = parts[0];
                        String hostStringsTmp = parts[1];

                        // http targets keep the whole URL, others keep only the part after the scheme
                        if (protocol.startsWith("http")) {
                            protocol = "http";
                        } else {
                            destinationItem = hostStringsTmp;
                        }

                        String[] hostStrings = destinationItem.split(",");
                        PolicyTarget target = new PolicyTarget();

                        target.multiPort = multiPort;
                        target.protocol = protocol;
                        target.prefer = this.prefer;

                        target.ipaAid = this.ipaAid;
                        target.reportType = this.reportType;

                        target.packetNum = this.packetNum;
                        target.packetInterval = this.packetInterval;
                        target.packetSize = this.packetSize;
                        target.packetTimeout = this.packetTimeout;
                        target.enablePolicyCallback = enablePolicyCallback;
                        target.policyContext = policyContext;

                        for (String hoststr : hostStrings) {
                            target.hosts.add(hoststr);
                        }

                        if (target.hosts.size() > 0) {
                            this.targets.add(target);
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException stops parsing the remaining entries, but targets added
                    // before it are kept.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built from the inner "policy" object. The constructor applies tags, user filters, whitelist
     * and ratio to every group and builds the execute units; a disabled switcher leaves both
     * collections empty.
     */
    public static class PolicyConfig {
        public boolean periodic = false;
        public ArrayList<String> whitelist = new ArrayList<>();
        public boolean enabled = false;
        public int version = 0;

        public String traceId;

        public ArrayList<PolicyGroup> destinations = new ArrayList<>();
        public Map<String, PolicyExecuteUnit> executeUnits = new HashMap<>();

        public PolicyConfig(JSONObject policyJson) {
            // A missing switcher counts as on; any other value disables the policy.
            String switcherString = policyJson.optString("switcher", "on");
            this.enabled = switcherString.equalsIgnoreCase("on");
            this.periodic = policyJson.optBoolean("periodicity", false);
            this.version = policyJson.optInt("version", 0);

            if (!this.enabled) {
                return;
            }

            this.traceId = policyJson.optString("traceId", null);

            try {
                String deviceId = NetSpeedUtils.getDeviceId();
                // Buckets the device into 0..999 by its id's hashCode: 123456 gives 456. A group
                // is kept when the bucket is at most its ratio, so the default ratio 10 admits
                // buckets 0..10.
                int uid = deviceId.hashCode();
                uid = uid < 0 ? -uid : uid;
                uid = uid % 1000;

                JSONArray whitelist = policyJson.optJSONArray("whitelist");
                boolean inWhitelist = false;

                // Membership needs an exact device id match; whitelisted devices skip the ratio
                // check below but not the one for "system" groups.
                if (whitelist != null) {
                    for (int i = 0; i < whitelist.length(); ++i) {
                        String tag = whitelist.getString(i);
                        if (tag.equals(deviceId)) {
                            inWhitelist = true;
                        }
                        this.whitelist.add(tag);
                    }
                }

                JSONArray destinationsJson = policyJson.optJSONArray("destination");
                if (destinationsJson != null) {
                    for (int i = 0; i < destinationsJson.length(); ++i) {
                        JSONObject destinationGroup = destinationsJson.getJSONObject(i);

                        if (matchesTags(destinationGroup) == false) {
                            continue;
                        }

                        if (matchesUserFilters(destinationGroup) == false) {
                            continue;
                        }

                        // ratio for system
                        int ratio = destinationGroup.optInt("ratio", 10);

                        String ipaAid = destinationGroup.optString("ipaAid");
                        String reportType = destinationGroup.optString("reportType");

                        // "system" groups recompute the bucket from a SHA-256 of the device id and
                        // apply the ratio even to whitelisted devices.
                        if (reportType != null && reportType.equalsIgnoreCase("system")) {
                            byte[] hash;
                            try {
                                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                hash = digest.digest(deviceId.getBytes(StandardCharsets.UTF_8));
                                uid = Arrays.hashCode(hash);
                                uid = uid < 0 ? -uid : uid;
                                uid = uid % 1000;
                            } catch (NoSuchAlgorithmException ignore) {
                                throw new RuntimeException(ignore);
                            }

                            // discard; it is not in canary domain
                            if (uid > ratio) {
                                continue;
                            }
                        }

                        if (inWhitelist == false) { // do ratio now
                            if (uid > ratio) {
                                continue;
                            }
                        }

                        PolicyGroup group = new PolicyGroup(destinationGroup);

                        if (group.targets.size() > 0) {
                            this.destinations.add(group);

                            // new execute unit
                            String keyBuilder = "";
                            keyBuilder += "" + group.intervalSec;
                            if (group.intervalPersistent) {
                                keyBuilder += "_persistent";
                            }

                            if (!this.executeUnits.containsKey(keyBuilder)) {// new unit
                                PolicyExecuteUnit unit = new PolicyExecuteUnit(group);
                                unit.traceId = this.traceId;
                                this.executeUnits.put(keyBuilder, unit);
                            } else {
                                this.executeUnits.get(keyBuilder).addTargets(group.targets);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public static Map getExecuteUnits(PolicyConfig policy) {
            return policy.executeUnits;
        }

        /**
         * User filters only, without the tag check, for detectWithTag, which matches the requested
         * tag on its own.
         */
        public static boolean matchesFilter(JSONObject policyGroup) {
            return matchesUserFilters(policyGroup);
        }

        /**
         * An absent or empty list places no restriction. Otherwise the user value must equal one
         * entry, ignoring case, and a missing user value fails.
         */
        public static boolean matchesList(JSONArray list, String userValue) {
            if (list == null || list.length() <= 0) {
                return true;
            }

            if (userValue == null || userValue.equalsIgnoreCase("")) {
                return false;
            }

            for (int i = 0; i < list.length(); ++i) {
                String value = list.optString(i, "");
                Log.logInfo(Policy.TAG, "compare policy: " + value + ", user: " + userValue);
                if (value.equalsIgnoreCase(userValue)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Checks must all pass in order. siteId defaults to "public", which always passes; with no
         * host name the siteId must equal the country id, and otherwise it must equal the host
         * name. The province, city and isp lists then go through matchesList, and a set osType
         * must be "Android".
         */
        public static boolean matchesUserFilters(JSONObject policyGroup) {
            {
                String policySiteId = policyGroup.optString("siteId", "public");
                String userSiteId = NetSpeedUtils.getHostName();
                if (policySiteId.equalsIgnoreCase("public")) {
                } else if (userSiteId == null || userSiteId.equalsIgnoreCase("")) {
                    if (!policySiteId.equalsIgnoreCase(NetSpeedUtils.getCountryId())) {
                        Log.logInfo(Policy.TAG, "policyFilter siteId: " + policySiteId + ", countryId: " + NetSpeedUtils.getCountryId());
                        return false;
                    }
                } else if (!userSiteId.equalsIgnoreCase(policySiteId)) {
                    Log.logInfo(Policy.TAG, "policyFilter siteId: " + policySiteId + ", userSiteId: " + userSiteId);
                    return false;
                }
            }

            {
                JSONArray provinceArray = policyGroup.optJSONArray("provinceList");

                String userProvince = NetSpeedUtils.getIpRegion();
                boolean match = matchesList(provinceArray, userProvince);
                if (match == false) {
                    Log.logInfo(Policy.TAG, "policyFilter province userProvince: " + userProvince);
                    return false;
                }
            }

            {
                JSONArray cityArray = policyGroup.optJSONArray("cityList");
                String userCity = NetSpeedUtils.getIpCity();
                boolean match = matchesList(cityArray, userCity);
                if (match == false) {
                    Log.logInfo(Policy.TAG, "policyFilter city userCity: " + userCity);
                    return false;
                }
            }

            {
                JSONArray ispArray = policyGroup.optJSONArray("ispList");
                String userIsp = NetSpeedUtils.getIpInfoValue();
                boolean match = matchesList(ispArray, userIsp);
                if (match == false) {
                    Log.logInfo(Policy.TAG, "policyFilter isp userIsp: " + userIsp);
                    return false;
                }
            }

            {
                String policyOsType = policyGroup.optString("osType", null);
                String userOsType = "Android";

                if (policyOsType == null) {
                    // non-limit
                } else if (policyOsType.equalsIgnoreCase("")) {
                    // non-limit
                } else if (!userOsType.equalsIgnoreCase(policyOsType)) {
                    Log.logInfo(Policy.TAG, "policyFilter osType policyOsType vs userOsType: " + policyOsType + " vs " + userOsType);
                    return false;
                }
            }

            return true;
        }

        /**
         * Groups without tags pass. Tagged groups need user tags and at least one tag shared with
         * them, compared case-insensitively.
         */
        public static boolean matchesTags(JSONObject policyGroup) {
            JSONArray tagsArray = policyGroup.optJSONArray("tags");
            if (tagsArray != null && tagsArray.length() > 0) {
                // check user define tags
                if (getUserTags() == null) {
                    Log.logInfo(Policy.TAG, "tagFilter: user has none tags");
                    return false;
                }
                if (getUserTags().length == 0) {
                    Log.logInfo(Policy.TAG, "tagFilter: user has none tags");
                    return false;
                }
                boolean foundTagInUserTags = false;
                for (int j = 0; j < tagsArray.length(); ++j) {
                    String policyTag = tagsArray.optString(j);
                    for (String userTag : getUserTags()) {
                        if (policyTag.equalsIgnoreCase(userTag)) {
                            foundTagInUserTags = true;
                            break;
                        }
                    }
                    if (foundTagInUserTags) {
                        break;
                    }
                }

                if (!foundTagInUserTags) {
                    Log.logInfo(Policy.TAG, "tagFilter: user tags " + String.join(",", getUserTags()) + " not match policy tags");
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Values for PolicyGroup.prefer, passed as prefer to every probe config.
     */
    static public final int PREFER_V4 = 0;
    static public final int PREFER_V6 = 1;
    static public final int ONLY_V4 = 2;
    static public final int ONLY_V6 = 3;

}
