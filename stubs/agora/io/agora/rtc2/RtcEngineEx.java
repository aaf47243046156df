// Stand-in for the Agora RTC SDK (not served): the engine with extra-channel calls; extra channels join locally.
package io.agora.rtc2;

import java.util.HashMap;
import java.util.Map;

public class RtcEngineEx extends RtcEngine {

    private final Map<RtcConnection, IRtcEngineEventHandler> exChannels = new HashMap<>();

    protected RtcEngineEx(RtcEngineConfig config) {
        super(config);
    }

    /**
     * The join always succeeds locally and the token is ignored; the real engine joins through
     * Agora's servers and can fail later through the handler's callbacks.
     */
    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler eventHandler) {
        if (connection == null || connection.channelId == null) return -2;
        exChannels.put(connection, eventHandler);
        fireJoin(eventHandler, connection.channelId, connection.localUid, options == null ? null : options.clientRoleType);
        return 0;
    }

    public int leaveChannelEx(RtcConnection connection) {
        IRtcEngineEventHandler h = exChannels.remove(connection);
        fireLeave(h);
        return 0;
    }

    public int updateChannelMediaOptionsEx(ChannelMediaOptions options, RtcConnection connection) {
        return exChannels.containsKey(connection) ? 0 : -2;
    }

    public int muteRemoteAudioStreamEx(int uid, boolean muted, RtcConnection connection) {
        return exChannels.containsKey(connection) ? 0 : -2;
    }
}
