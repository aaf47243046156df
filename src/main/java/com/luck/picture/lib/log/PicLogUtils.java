/*
 * Static log facade: info, warn and error pass the tag and message to the one logger given to
 * initLogger. Until a logger is set, or after null is passed, every call is silently dropped.
 */
package com.luck.picture.lib.log;

public class PicLogUtils {
    private static PicLoggerInterface mLogger = null;

    public static void initLogger(PicLoggerInterface loggerInstance) {
        mLogger = loggerInstance;
    }

    public static void info(String tag,String log){
        if (null == mLogger) return;
        mLogger.info(tag,log);
    }

    public static void warn(String tag, String log){
        if (null == mLogger) return;
        mLogger.warn(tag,log);
    }

    public static void error(String tag,String log){
        if (null == mLogger) return;
        mLogger.error(tag,log);
    }

}
