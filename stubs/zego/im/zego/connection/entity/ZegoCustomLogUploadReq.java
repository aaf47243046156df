// Stand-in for the Zego connection SDK (native networking/log/report library, not served): a request to upload the log.
package im.zego.connection.entity;

public class ZegoCustomLogUploadReq {
    public String userID;
}
