// Stand-in for the Zego mini game engine SDK (not served): progress of a game's resource download.
package im.zego.minigameengine;

public interface IZegoPreloadGameCallback {
    void onProgress(int errorCode, int progress);
}
