/*
 * Maps one singer's score through Gson, where JSON "nickname" and "identity" fill nickName and
 * userId, all required.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class RoomKaraokeSingerScoreInfo(
        /**
         * 唱歌者用户昵称
         */
        @SerializedName("nickname")
        val nickName: String,
        /**
         * 唱歌者用户id
         */
        @SerializedName("identity")
        val userId: String,
        /**
         * 唱歌着该次评分
         */
        @SerializedName("score")
        val score: Int
)
