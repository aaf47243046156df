package im.zego.minigameengine;

import androidx.annotation.Keep;

import o8.c_2;

@Keep
public class ZegoUserSeatInfo {
    // 用户 ID
    @c_2("user_id")
    String userID;

    // 用户座位号
    @c_2("seat_index")
    int seatIndex;

    /**
     * The fields are package-private, so callers outside the package set them only here.
     */
    public ZegoUserSeatInfo(String userID, int seatIndex){
        this.userID = userID;
        this.seatIndex = seatIndex;
    }
}
