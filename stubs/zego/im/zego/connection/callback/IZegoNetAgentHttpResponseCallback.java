// Stand-in for the Zego connection SDK (native networking/log/report library, not served): answer to an HTTP request.
package im.zego.connection.callback;

import im.zego.connection.entity.ZegoNetAgentHttpContext;

public interface IZegoNetAgentHttpResponseCallback {
    void onResponse(ZegoNetAgentHttpContext context);
}
