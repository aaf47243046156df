// Stand-in for the Zego connection SDK (native networking/log/report library, not served): the outcome of an HTTP request.
package im.zego.connection.entity;

public class ZegoNetAgentHttpContext {
    public int statusCode;
    public int errorCode;
    public String body;
}
