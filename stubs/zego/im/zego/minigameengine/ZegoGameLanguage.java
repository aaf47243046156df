// Stand-in for the Zego mini game engine SDK (not served): languages a game can be shown in; toString gives the code sent to the game.
package im.zego.minigameengine;

public enum ZegoGameLanguage {
    zh_CN("zh-CN"), en("en"), id("id"), vi("vi"), th("th");
    private final String code;

    ZegoGameLanguage(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
