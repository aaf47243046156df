/*
 * Mutable options for a detection run, set through public fields or a few setters. Protocol
 * preference is stored as an int and extra parameters are stored as JSON. The setters only store
 * their arguments.
 */
package com.alibaba.netspeed.network;

import app.netspeed.DetectResultCallback;
import app.netspeed.TraceSpan;

import java.util.Map;

import org.json.JSONObject;

public class DetectConfig {
    public String host;
    public String project;
    public String domain;
    public String region;
    public boolean debug;
    public Object tag;
    public int timeoutMs;
    public int packetSize;
    public int pingCount;
    public int protocolPreference;
    public boolean enabled;
    public boolean verbose;
    public JSONObject extraParams;
    public TraceSpan listener;
    public DetectResultCallback httpClient;
    public int prefer;
    public String source;
    public int interval;
    public boolean enablePolicyCallback;
    public String policyContext;
    public String traceId;
    public boolean multiPort;

    /**
     * protocolPreference stores these ordinals: PREFER_IPV4 is 0, PREFER_IPV6 is 1, ONLY_IPV4 is 2
     * and ONLY_IPV6 is 3. Reordering the constants changes the stored numbers.
     */
    public enum PROTOCOL_PREFER {
        PREFER_IPV4,
        PREFER_IPV6,
        ONLY_IPV4,
        ONLY_IPV6
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Copies each map entry into a new JSONObject and replaces extraParams only if every put
     * succeeds. On any failure, such as a null map, the previous value stays.
     */
    public void setExtraParams(Map<String, String> extraParams) {
        try {
            JSONObject jObj = new JSONObject();
            for (String key : extraParams.keySet()) {
                jObj.put(key, extraParams.get(key));
            }
            this.extraParams = jObj;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setListener(TraceSpan listener) {
        this.listener = listener;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setProtocolPreference(PROTOCOL_PREFER protocolPreference) {
        // A null argument throws NullPointerException here.
        this.protocolPreference = protocolPreference.ordinal();
    }

    public void setMultiPort(boolean multiPort) {
        this.multiPort = multiPort;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
