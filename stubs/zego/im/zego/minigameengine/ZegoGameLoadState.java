// Stand-in for the Zego mini game engine SDK (not served): loading state of a game.
package im.zego.minigameengine;

public enum ZegoGameLoadState { ZegoGameLoading, ZegoGameLoaded }
