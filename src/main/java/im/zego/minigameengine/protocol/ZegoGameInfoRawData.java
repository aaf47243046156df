package im.zego.minigameengine.protocol;

import androidx.annotation.Keep;

import im.zego.minigameengine.ZegoGameInfo;
import im.zego.minigameengine.ZegoGameInfoDetail;
import im.zego.minigameengine.json.GsonHolder;

import java.util.List;

import o8.c_2;

/**
 * Game info as the server returns it: ZegoGameInfo plus layout, bitrate, coin and package fields.
 */
@Keep
public class ZegoGameInfoRawData extends ZegoGameInfo {

    @c_2("venue_level")
    public List<Integer> sceneMode;
    @c_2("player")
    public List<Integer> playerNum;
    /**
     * Stays 1 when the reply has no such key.
     */
    @c_2("spin_multiple")
    public int minCoinMultiples = 1;
    @c_2("spin")
    public List<Long> coin;
    @c_2("game_orientation")
    public int gameOrientation;
    @c_2("design_width")
    public int designWidth;
    @c_2("design_height")
    public int designHeight;
    @c_2("safe_height")
    public int safeHeight;
    @c_2("max_bitrate")
    public int maxBitrate;
    @c_2("min_bitrate")
    public int minBitrate;
    @c_2("fps")
    public int fps;
    @c_2("mg_url")
    public String gameUrl;
    @c_2("zip_url")
    public String zipFileUrl = "";
    @c_2("game_version")
    public String zipFileVersion = "";
    @c_2("CloudType")
    public int cloudType;

    /**
     * Copies by a JSON round trip. Only keys both classes share carry over, and the rest take
     * ZegoGameInfoDetail's defaults.
     */
    public ZegoGameInfoDetail toZegoMiniGameInfoDetail() {
        String original = GsonHolder.gson.toJson(this);
        ZegoGameInfoDetail gameInfoDetail = GsonHolder.gson.fromJson(original, ZegoGameInfoDetail.class);
        return gameInfoDetail;
    }

}
