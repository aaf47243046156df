// Stand-in for the Zego connection SDK (native networking/log/report library, not served): log levels.
package im.zego.connection.constants;

public enum ZegoCustomLogLevel {
    ERR(1), WARN(2), INFO(3);
    private final int value;

    ZegoCustomLogLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
