// Stand-in for the Zego mini game engine SDK (not served): settings of one round.
package im.zego.minigameengine;

import java.util.HashMap;

public class ZegoStartGameConfig {
    public HashMap<String, Object> customConfig = new HashMap<>();
    public ZegoGameTaxType taxType = ZegoGameTaxType.ZegoGameTaxTypeBetCoin;
    public int taxRate;
    public long minGameCoin;
    public int timeOut;
}
