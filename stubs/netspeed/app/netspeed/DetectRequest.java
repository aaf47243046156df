// Stand-in for Aliyun network diagnosis's tagged-probe listener (the SDK is not served).
package app.netspeed;

public interface DetectRequest {
    void onDetectResult(String tag, Object extra, String result);
}
