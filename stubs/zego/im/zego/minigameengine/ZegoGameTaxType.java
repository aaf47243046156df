// Stand-in for the Zego mini game engine SDK (not served): how a game's fee is taken.
package im.zego.minigameengine;

public enum ZegoGameTaxType {
    ZegoGameTaxTypeBetCoin(1), ZegoGameTaxTypeWinCoin(2);
    private final int value;

    ZegoGameTaxType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
