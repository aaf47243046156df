// Stand-in for the Zego mini game engine SDK (not served): the local user as a game sees them.
package im.zego.minigameengine;

public class ZegoGameUserInfo {
    public String userID;
    public String userName;
    public String avatar;

    public ZegoGameUserInfo(String userID, String userName, String avatar) {
        this.userID = userID;
        this.userName = userName;
        this.avatar = avatar;
    }
}
