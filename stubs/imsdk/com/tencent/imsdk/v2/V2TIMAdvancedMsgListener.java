// Stand-in for the IM SDK message listener; the local relay (LocalIm) calls it.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {}

    public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {}

    public void onRecvMessageModified(V2TIMMessage msg) {}

    public void onRecvMessageExtensionsChanged(String msgID, List<V2TIMMessageExtension> extensions) {}
}
