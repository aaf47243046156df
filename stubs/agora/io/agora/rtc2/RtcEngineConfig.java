// Stand-in for the Agora RTC SDK (not served): engine creation settings.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public String mAppId;
    public Context mContext;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig;

    public static class LogConfig {
        public String filePath;
        public int fileSizeInKB;
    }
}
