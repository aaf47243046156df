/*
 * Gson-mapped random room topics, read from the list key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomRandomTopicInfo(

    @SerializedName("list")
    val topicList: List<RoomTopicInfo>
)
