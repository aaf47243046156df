/*
 * Process-wide mutable static state shared by the engine. language defaults to zh_CN, token and
 * extraInfo default to "", and isInChina holds the positive result cached by
 * CommonUtils.isInChinaByLocation.
 */
package im.zego.minigameengine.common;

import im.zego.minigameengine.ZegoGameLanguage;
import im.zego.minigameengine.ZegoGameUserInfo;

public abstract class GlobalState {
    public static ZegoGameLanguage language = ZegoGameLanguage.zh_CN;
    public static String sessionId;
    
    public static ZegoGameUserInfo userInfo;
    
    public static long sessionStartTime;
    public static String token = "";
    
    public static boolean isInChina = false;
    
    public static String extraInfo = "";
}
