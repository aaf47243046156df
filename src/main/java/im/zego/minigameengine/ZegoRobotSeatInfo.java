/*
 * Seat entry for a robot player holding name, seat index, avatar, level and coin balance under the
 * JSON keys that Gson uses.
 */
package im.zego.minigameengine;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;


@Keep
public class ZegoRobotSeatInfo {
    // 机器人名称
    @SerializedName("robot_name")
    String robotName;

    // 机器人座位号
    @SerializedName("seat_index")
    int seatIndex;

    // 机器人头像链接
    @SerializedName("robot_avatar")
    String robotAvatar;

    // 机器人的等级
    @SerializedName("robot_level")
    int robotLevel;

    // 机器人的筹码
    @SerializedName("robot_currency_balance")
    long robotBalance;


    /**
     * The user-named parameters fill the robot fields in order; no value is checked.
     */
    public ZegoRobotSeatInfo(String userName, int seatIndex, String userAvatar, int userLevel, long userCoinBalance){
        this.robotName = userName;
        this.seatIndex = seatIndex;
        this.robotAvatar = userAvatar;
        this.robotLevel = userLevel;
        this.robotBalance = userCoinBalance;
    }
}
