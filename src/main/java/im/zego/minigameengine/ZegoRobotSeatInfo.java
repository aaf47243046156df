package im.zego.minigameengine;

import androidx.annotation.Keep;

import o8.c_2;

@Keep
public class ZegoRobotSeatInfo {
    // 机器人名称
    @c_2("robot_name")
    String robotName;

    // 机器人座位号
    @c_2("seat_index")
    int seatIndex;

    // 机器人头像链接
    @c_2("robot_avatar")
    String robotAvatar;

    // 机器人的等级
    @c_2("robot_level")
    int robotLevel;

    // 机器人的筹码
    @c_2("robot_currency_balance")
    long robotBalance;


    /**
     * Parameters named user* fill the robot fields: userName to robotName, userAvatar to
     * robotAvatar, userLevel to robotLevel and userCoinBalance to robotBalance.
     */
    public ZegoRobotSeatInfo(String userName, int seatIndex, String userAvatar, int userLevel, long userCoinBalance){
        this.robotName = userName;
        this.seatIndex = seatIndex;
        this.robotAvatar = userAvatar;
        this.robotLevel = userLevel;
        this.robotBalance = userCoinBalance;
    }
}
