// Stand-in for the Zego connection SDK (native networking/log/report library, not served): connection events.
package im.zego.connection.callback;

public abstract class IZegoConnectionEventHandler {
    public void onNetTypeChanged(int netType) {
    }
}
