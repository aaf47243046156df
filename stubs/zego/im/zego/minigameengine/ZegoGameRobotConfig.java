// Stand-in for the Zego mini game engine SDK (not served): robot players the app allows.
package im.zego.minigameengine;

public class ZegoGameRobotConfig {
    public int robotLevel = 1;
    public String robotName = "";
    public String robotAvatar = "";
    public int useRobotAfterSeconds;
    public long minCoin;
    public long maxCoin;
}
