/*
 * Gson-mapped reply to a card-receive call, holding a success flag from the result key and two
 * integer counts; getSuccess and isSuccessValue return the same flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CallReceiveCardData(
    @SerializedName("result")
    private val isSuccess: Boolean,
    @SerializedName("num")
    private val num: Int,
    @SerializedName("day")
    private val day: Int
) {

    fun getSuccess() = isSuccess

    fun isSuccessValue() = isSuccess

    fun getNum() = num

    fun getDay() = day
}
