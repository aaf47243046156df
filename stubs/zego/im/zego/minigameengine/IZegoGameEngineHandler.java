// Stand-in for the Zego mini game engine SDK (not served): events a running game reports to the app.
package im.zego.minigameengine;

import java.util.List;

public interface IZegoGameEngineHandler {
    void onActionEventUpdate(int actionID, String data);

    void onChargeRequire(String gameID);

    void onComponentListUpdate(List<ZegoGameComponent> componentList);

    void onGameActionRequest(int actionID, String data, IZegoGameActionCallback callback);

    void onGameError(int errorCode, String errorMessage);

    void onGameLoadStateUpdate(ZegoGameLoadState gameLoadState);

    void onGameResult(String result);

    void onGameSoundPlay(String name, boolean isPlay, String url, boolean isLoop, int volume);

    void onGameSoundVolumeChange(String name, int volume);

    void onGameStateUpdate(ZegoGameState gameState, int reasonCode);

    void onGameStateUpdate(ZegoGameState gameState);

    void onMicStateChange(boolean isMute);

    void onPlayerStateUpdate(ZegoGamePlayerState playerState);

    ZegoGameRobotConfig onRobotConfigRequire(String gameID);

    void onSpeakerStateChange(List<String> userIDList, boolean isMute);

    void onTokenWillExpire();

    void onUnloaded(String gameID);
}
