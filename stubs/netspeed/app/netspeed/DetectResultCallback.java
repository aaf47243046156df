// Stand-in for Aliyun network diagnosis's probe result callback (the SDK is not served): the request's tag and the result as JSON.
package app.netspeed;

public interface DetectResultCallback {
    int onResult(Object request, String result);
}
