// Stand-in for the Zego mini game engine SDK (not served): the app's answer to a game's action request.
package im.zego.minigameengine;

public interface IZegoGameActionCallback {
    void onSuccess();

    void onFail(int errorCode);
}
