// Stand-in for the Tencent TRTC/LiteAV SDK (not served): camera selection.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public int switchCamera(boolean front) {
        frontCamera = front;
        return 0;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
