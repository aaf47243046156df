// Stand-in for Aliyun network diagnosis's trace listener type (the SDK is not served); the app only stores one.
package app.netspeed;

public interface TraceSpan {
}
