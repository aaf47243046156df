// Stand-in for the Tencent TRTC/LiteAV SDK (native, not served): the view a video stream renders into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }
}
