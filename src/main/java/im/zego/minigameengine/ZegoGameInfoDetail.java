package im.zego.minigameengine;

import androidx.annotation.Keep;

import java.util.List;

import o8.c_2;

/**
 * 游戏信息类
 *
 */
@Keep
public class ZegoGameInfoDetail extends ZegoGameInfo {
    // 投注额详细信息
    @c_2("spin")
    public List<Long> coin;

    // 场地最低乘数
    @c_2("spin_multiple")
    public int minCoinMultiples;

    // 游戏画板方向
    @c_2("game_orientation")
    public int gameOrientation;

    // 游戏画板设计宽度
    @c_2("design_width")
    public int designWidth;

    // 游戏画板设计高度
    @c_2("design_height")
    public int designHeight;

    // 游戏安全面积的高度
    @c_2("safe_height")
    public int safeHeight;

    // 场地等级
    @c_2("venue_level")
    public List<Integer> sceneMode;

    // 可玩玩家数量
    @c_2("player")
    public List<Integer> playerNum;
}
