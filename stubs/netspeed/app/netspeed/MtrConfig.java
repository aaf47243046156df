// Stand-in for Aliyun network diagnosis's route trace settings (the SDK is not served).
package app.netspeed;

import android.content.Context;

import com.alibaba.netspeed.network.DetectConfig;

public class MtrConfig extends DetectConfig {
    public int maxTtl;
    public int maxPaths;

    public MtrConfig(Context context, String host, int maxTtl, int maxPaths, int count, int timeoutMs, DetectResultCallback callback, Object tag) {
        this.host = host;
        this.timeoutMs = timeoutMs;
        this.httpClient = callback;
        this.tag = tag;
        this.maxTtl = maxTtl;
        this.maxPaths = maxPaths;
        this.pingCount = count;
    }
}
