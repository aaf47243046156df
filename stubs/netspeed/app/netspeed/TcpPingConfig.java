// Stand-in for Aliyun network diagnosis's TCP connect probe settings (the SDK is not served).
package app.netspeed;

import android.content.Context;

import com.alibaba.netspeed.network.DetectConfig;

public class TcpPingConfig extends DetectConfig {
    public int port;

    public TcpPingConfig(Context context, String host, int port, int count, int timeoutMs, DetectResultCallback callback, Object tag) {
        this.host = host;
        this.timeoutMs = timeoutMs;
        this.httpClient = callback;
        this.tag = tag;
        this.port = port;
        this.pingCount = count;
    }
}
