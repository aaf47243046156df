package im.zego.minigameengine;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import java.util.List;


/**
 * 游戏信息类
 *
 */
@Keep
public class ZegoGameInfoDetail extends ZegoGameInfo {
    // 投注额详细信息
    @SerializedName("spin")
    public List<Long> coin;

    // 场地最低乘数
    @SerializedName("spin_multiple")
    public int minCoinMultiples;

    // 游戏画板方向
    @SerializedName("game_orientation")
    public int gameOrientation;

    // 游戏画板设计宽度
    @SerializedName("design_width")
    public int designWidth;

    // 游戏画板设计高度
    @SerializedName("design_height")
    public int designHeight;

    // 游戏安全面积的高度
    @SerializedName("safe_height")
    public int safeHeight;

    // 场地等级
    @SerializedName("venue_level")
    public List<Integer> sceneMode;

    // 可玩玩家数量
    @SerializedName("player")
    public List<Integer> playerNum;
}
