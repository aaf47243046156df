// Stand-in for the Zego mini game engine SDK (not served): who hosts a game.
package im.zego.minigameengine;

public enum ZegoGameMode {
    ZegoGameModeHostsGame(1);
    private final int value;

    ZegoGameMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
