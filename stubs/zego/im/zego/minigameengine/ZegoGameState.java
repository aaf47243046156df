// Stand-in for the Zego mini game engine SDK (not served): state of a round.
package im.zego.minigameengine;

public enum ZegoGameState { ZegoGameIdle, ZegoGamePreparing, ZegoGamePlaying, ZegoGameStopping, ZegoGameOver }
