/*
 * Gson model for a call-ending message that reads the JSON "time" field into duration.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CallEndMsg(
    @SerializedName("time")
    val duration: Int
) {
    override fun toString(): String {
        return ("CallEndMsg(" +
                "duration=$duration" +
                ")")
    }
}
