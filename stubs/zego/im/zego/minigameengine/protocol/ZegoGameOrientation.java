// Stand-in for the Zego mini game engine SDK (not served): screen orientations a listed game may have.
package im.zego.minigameengine.protocol;

public enum ZegoGameOrientation {
    ZegoShowOrientationPortrait(1), ZegoShowOrientationLandscape(2), ZegoShowOrientationBoth(0);
    private final int value;

    ZegoGameOrientation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
