// Stand-in for the Zego connection SDK (native networking/log/report library, not served): the app and user a connection is for.
package im.zego.connection.entity;

public class ZegoAppInfo {
    public long appID;
    public String appSign = "";
    public int businessType;
    public int mode;
    public String userID;
    public String deviceID;
}
