// Stand-in for the Zego mini game engine SDK (not served): whether the local player takes part.
package im.zego.minigameengine;

public enum ZegoGamePlayerState { ZegoGamePlayerStartPlay, ZegoGamePlayerStopPlay }
