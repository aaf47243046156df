/*
 * Gson-mapped game summary with id, name, thumbnail, description and supported play modes, which
 * prints itself as JSON.
 */
package im.zego.minigameengine;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import im.zego.minigameengine.json.GsonHolder;

import java.util.List;


@Keep
public class ZegoGameInfo {
    @SerializedName("mini_game_id")
    public String gameID;

    // 标识游戏名
    @SerializedName("mg_name")
    public String gameName;

    // 游戏缩略图 URL
    @SerializedName("thumbnail")
    public String thumbnail;

    // 游戏描述
    @SerializedName("desc")
    public String gameDesc;

    // 游戏支持的游玩模式
    @SerializedName("game_mode")
    public List<Integer> gameMode;

    /**
     * Uses the shared Gson instance, so the output carries the annotated JSON keys, such as
     * mini_game_id, not the field names.
     */
    @Override
    public String toString() {
        return GsonHolder.gson.toJson(this);
    }
}
