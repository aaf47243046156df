/*
 * Seat entry pairing a user ID with a seat index, serialized by Gson as user_id and seat_index.
 */
package im.zego.minigameengine;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;


@Keep
public class ZegoUserSeatInfo {
    // 用户 ID
    @SerializedName("user_id")
    String userID;

    // 用户座位号
    @SerializedName("seat_index")
    int seatIndex;

    public ZegoUserSeatInfo(String userID, int seatIndex){
        this.userID = userID;
        this.seatIndex = seatIndex;
    }
}
