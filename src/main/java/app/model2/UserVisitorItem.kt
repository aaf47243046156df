/*
 * Gson model for one visitor entry: the visiting user, a "last_time" value and a visit count.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class UserVisitorItem(
    @SerializedName("user")
    val user: VisitorUserInfo,
    @SerializedName("last_time")
    val lastTime: Long = 0,
    @SerializedName("count")
    val count: Int = 0
) {
    override fun toString(): String {
        return ("UserVisitorItem(" +
                "user=$user, " +
                "lastTime=$lastTime," +
                " " +
                "count=$count" +
                ")")
    }
}
