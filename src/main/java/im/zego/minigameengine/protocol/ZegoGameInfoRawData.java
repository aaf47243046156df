/*
 * Holds the full game-info record parsed from the data key of the game-info response. It adds
 * server-only fields such as bitrate limits, design size, package URLs and cloud type to the
 * inherited ZegoGameInfo fields. Its one method converts the record into a ZegoGameInfoDetail
 * through a JSON round trip.
 */
package im.zego.minigameengine.protocol;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import im.zego.minigameengine.ZegoGameInfo;
import im.zego.minigameengine.ZegoGameInfoDetail;
import im.zego.minigameengine.json.GsonHolder;

import java.util.List;


@Keep
public class ZegoGameInfoRawData extends ZegoGameInfo {

    @SerializedName("venue_level")
    public List<Integer> sceneMode;
    @SerializedName("player")
    public List<Integer> playerNum;
    /**
     * Defaults to 1 when spin_multiple is absent, since Gson keeps initializer values for missing
     * keys.
     */
    @SerializedName("spin_multiple")
    public int minCoinMultiples = 1;
    @SerializedName("spin")
    public List<Long> coin;
    @SerializedName("game_orientation")
    public int gameOrientation;
    @SerializedName("design_width")
    public int designWidth;
    @SerializedName("design_height")
    public int designHeight;
    @SerializedName("safe_height")
    public int safeHeight;
    @SerializedName("max_bitrate")
    public int maxBitrate;
    @SerializedName("min_bitrate")
    public int minBitrate;
    @SerializedName("fps")
    public int fps;
    @SerializedName("mg_url")
    public String gameUrl;
    /**
     * Empty rather than null when zip_url or game_version is missing.
     */
    @SerializedName("zip_url")
    public String zipFileUrl = "";
    @SerializedName("game_version")
    public String zipFileVersion = "";
    /**
     * The JSON key is CloudType with capital letters, unlike the snake_case keys around it.
     */
    @SerializedName("CloudType")
    public int cloudType;

    /**
     * Serializes this object, including its inherited fields, and parses the result as
     * ZegoGameInfoDetail, so values carry over only where the JSON keys match. Unmatched keys are
     * ignored by Gson, and a new object is returned each call.
     */
    public ZegoGameInfoDetail toZegoMiniGameInfoDetail() {
        String original = GsonHolder.gson.toJson(this);
        ZegoGameInfoDetail gameInfoDetail = GsonHolder.gson.fromJson(original, ZegoGameInfoDetail.class);
        return gameInfoDetail;
    }

}
