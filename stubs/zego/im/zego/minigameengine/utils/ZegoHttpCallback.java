// Stand-in for the Zego mini game engine SDK (not served): answer to an HTTP request made through the connection.
package im.zego.minigameengine.utils;

public interface ZegoHttpCallback {
    void onResponse(int errorCode, String body);
}
