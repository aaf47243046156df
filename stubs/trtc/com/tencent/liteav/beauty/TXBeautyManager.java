// Stand-in for the Tencent TRTC/LiteAV SDK (not served): beauty filter settings, kept but not applied.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public static final int TXBeautyStyleSmooth = 0;
    public static final int TXBeautyStyleNature = 1;

    private int style;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private boolean sharpness;

    public void setBeautyStyle(int style) {
        this.style = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }

    public void enableSharpnessEnhancement(boolean enable) {
        sharpness = enable;
    }
}
