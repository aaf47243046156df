// Stand-in for the Zego mini game engine SDK (not served): events of a cloud game.
package im.zego.minigameengine.cloudgame;

public interface IZegoCloudGameEngineHandler {
    void onCloudGameError(int errorCode, String message);

    void onCloudGameFirstFrame();
}
