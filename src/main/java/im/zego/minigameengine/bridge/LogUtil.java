/*
 * Logs the prefix and message joined as one info line under the given tag; a null message is
 * appended as the text "null".
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.common.CustomLogger;

public abstract class LogUtil {
    public static void logMessage(String prefix, String message, String tag) {
        StringBuilder logBuilder = new StringBuilder(prefix);

        logBuilder.append(message);

        CustomLogger.logInfo(tag, logBuilder.toString());
    }
}
