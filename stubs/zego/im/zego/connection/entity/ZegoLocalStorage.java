// Stand-in for the Zego connection SDK (native networking/log/report library, not served): where the connection keeps its log and data.
package im.zego.connection.entity;

public class ZegoLocalStorage {
    public String logStorageFolder;
    public String logFileName;
    public String dataFolder = "";
    public String dataFileNamePrefix = "";
}
