// Stand-in for the Tencent TRTC/LiteAV SDK (not served): audio effects; keeps the chosen voice changer.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {

    public enum TXVoiceChangerType {
        TXLiveVoiceChangerType_0, TXLiveVoiceChangerType_1, TXLiveVoiceChangerType_2, TXLiveVoiceChangerType_3,
        TXLiveVoiceChangerType_4, TXLiveVoiceChangerType_5, TXLiveVoiceChangerType_6, TXLiveVoiceChangerType_7,
        TXLiveVoiceChangerType_8, TXLiveVoiceChangerType_9, TXLiveVoiceChangerType_10, TXLiveVoiceChangerType_11
    }

    private TXVoiceChangerType voiceChangerType = TXVoiceChangerType.TXLiveVoiceChangerType_0;

    public void setVoiceChangerType(TXVoiceChangerType type) {
        // The type is only recorded, so no voice is changed; the SDK applies it to the captured
        // voice.
        voiceChangerType = type;
    }

    public TXVoiceChangerType getVoiceChangerType() {
        return voiceChangerType;
    }
}
