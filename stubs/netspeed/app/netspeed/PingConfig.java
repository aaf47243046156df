// Stand-in for Aliyun network diagnosis's ping settings (the SDK is not served).
package app.netspeed;

import android.content.Context;

import com.alibaba.netspeed.network.DetectConfig;

public class PingConfig extends DetectConfig {
    public PingConfig(Context context, String host, int packetSize, int count, int timeoutMs, DetectResultCallback callback, Object tag) {
        this.host = host;
        this.timeoutMs = timeoutMs;
        this.httpClient = callback;
        this.tag = tag;
        this.packetSize = packetSize;
        this.pingCount = count;
    }
}
