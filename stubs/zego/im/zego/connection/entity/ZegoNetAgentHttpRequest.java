// Stand-in for the Zego connection SDK (native networking/log/report library, not served): an HTTP request sent through the connection.
package im.zego.connection.entity;

import im.zego.connection.constants.ZegoNetAgentContentType;
import im.zego.connection.constants.ZegoNetAgentHttpMethod;

public class ZegoNetAgentHttpRequest {
    public String api;
    public String body;
    public ZegoNetAgentContentType contentType = ZegoNetAgentContentType.JSON;
    public String headers;
    public boolean isNeedHeaderInfo;
    public ZegoNetAgentHttpMethod method = ZegoNetAgentHttpMethod.POST;
    public int retryCount;
    public String service;
    public String userID;
}
