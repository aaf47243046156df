// Stand-in for Aliyun network diagnosis's UDP probe settings (the SDK is not served).
package app.netspeed;

import android.content.Context;

import com.alibaba.netspeed.network.DetectConfig;

public class UdpDetectConfig extends DetectConfig {
    public int port;

    public UdpDetectConfig(Context context, String host, int port, String domain, int count, int timeoutMs, DetectResultCallback callback, Object tag) {
        this.host = host;
        this.timeoutMs = timeoutMs;
        this.httpClient = callback;
        this.tag = tag;
        this.port = port;
        this.domain = domain;
        this.pingCount = count;
    }
}
