// Stand-in for the Zego mini game engine SDK (not served): result of a script run in the game page.
package im.zego.minigameengine.callback;

public interface JSResultCallback {
    void onResult(String result);
}
