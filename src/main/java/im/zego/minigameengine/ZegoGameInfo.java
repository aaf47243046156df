package im.zego.minigameengine;

import androidx.annotation.Keep;

import im.zego.minigameengine.json.GsonHolder;

import java.util.List;

import o8.c_2;

@Keep
public class ZegoGameInfo {
    @c_2("mini_game_id")
    public String gameID;

    // 标识游戏名
    @c_2("mg_name")
    public String gameName;

    // 游戏缩略图 URL
    @c_2("thumbnail")
    public String thumbnail;

    // 游戏描述
    @c_2("desc")
    public String gameDesc;

    // 游戏支持的游玩模式
    @c_2("game_mode")
    public List<Integer> gameMode;

    @Override
    public String toString() {
        return GsonHolder.gson.toJson(this);
    }
}
