// Stand-in for Aliyun network diagnosis's HTTP probe settings (the SDK is not served).
package app.netspeed;

import android.content.Context;

import com.alibaba.netspeed.network.DetectConfig;

import java.util.Map;

public class HttpConfig extends DetectConfig {
    public Map<String, String> headers;

    public HttpConfig(Context context, String url, DetectResultCallback callback, Object tag) {
        this(context, url, null, callback, tag);
    }

    public HttpConfig(Context context, String url, Map<String, String> headers, DetectResultCallback callback, Object tag) {
        this.host = url;
        this.timeoutMs = 10000;
        this.httpClient = callback;
        this.tag = tag;
        this.headers = headers;
    }
}
