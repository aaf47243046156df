/*
 * Sink that PicLogUtils forwards tagged info, warn and error messages to.
 */
package com.luck.picture.lib.log;

public interface PicLoggerInterface {

    void info(String tag, String log);

    void warn(String tag, String log);

    void error(String tag, String log);
}
