// Stand-in for Aliyun network diagnosis's probe channels (the SDK is not served): the geo of each channel's IP.
package com.alibaba.netspeed.network;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Channel {
    public static class NetworkHelper {
        private static final Map<String, JSONObject> ipInfo = new HashMap<>();

        public static synchronized void updateIpInfo(String channel, JSONObject geo) {
            ipInfo.put(channel, geo);
        }
    }
}
