// Stand-in for Aliyun network diagnosis's logger hook (the SDK is not served): where its log lines and reports go.
package app.netspeed;

public interface DetectLogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warm(String tag, String msg);

    void error(String tag, String msg);

    void report(Object request, String report);
}
