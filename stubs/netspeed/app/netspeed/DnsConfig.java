// Stand-in for Aliyun network diagnosis's DNS probe settings (the SDK is not served).
package app.netspeed;

import android.content.Context;

import com.alibaba.netspeed.network.DetectConfig;

public class DnsConfig extends DetectConfig {
    public String nameServer;
    public String type;

    public DnsConfig(Context context, String nameServer, String domain, String type, int timeoutMs, DetectResultCallback callback, Object tag) {
        this.host = domain;
        this.timeoutMs = timeoutMs;
        this.httpClient = callback;
        this.tag = tag;
        this.nameServer = nameServer;
        this.domain = domain;
        this.type = type;
    }
}
