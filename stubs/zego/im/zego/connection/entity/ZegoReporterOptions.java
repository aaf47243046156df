// Stand-in for the Zego connection SDK (native networking/log/report library, not served): where reported events are stored.
package im.zego.connection.entity;

public class ZegoReporterOptions {
    public String dbPath;
}
