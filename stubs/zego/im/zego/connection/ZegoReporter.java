// Stand-in for the Zego connection SDK (native networking/log/report library, not served): event reporting; events are kept on the device, as no report server is reached.
package im.zego.connection;

import im.zego.connection.entity.ZegoReporterOptions;

import java.util.ArrayList;
import java.util.List;

public class ZegoReporter {
    private static ZegoReporter instance;

    private final String product;
    private final ZegoReporterOptions options;
    private final List<String> pending = new ArrayList<>();
    private int reportInterval;
    private int packageItemCount;
    private int packageSizeByte;
    private String token;
    private String url;
    private boolean started;

    private ZegoReporter(String product, ZegoReporterOptions options) {
        this.product = product;
        this.options = options;
    }

    public static synchronized ZegoReporter createReporter(String product, ZegoReporterOptions options) {
        instance = new ZegoReporter(product, options);
        return instance;
    }

    public static synchronized void destroyReporter() {
        instance = null;
    }

    public void setReportInterval(int millis) {
        reportInterval = millis;
    }

    public void setPackageItemCount(int count) {
        packageItemCount = count;
    }

    public void setPackageSizeByte(int size) {
        packageSizeByte = size;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void startReport(String commonHeader) {
        started = true;
    }

    public synchronized void report(String event, String json, int level, boolean immediate) {
        pending.add(json);
        // Only the latest package worth of events is kept.
        int max = packageItemCount > 0 ? packageItemCount : 10;
        while (pending.size() > max) pending.remove(0);
    }
}
