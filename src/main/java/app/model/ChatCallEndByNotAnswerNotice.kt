/*
 * Carries a notice's type, defaulting to 4, and a data id, defaulting to -1, read from JSON key
 * data_id or dataId.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 由对方未接听引起的通话结束
 */
data class ChatCallEndByNotAnswerNotice(
    @SerializedName("type")
    private val type: Int = 4,
    @SerializedName(value = "data_id", alternate = ["dataId"])
    private val dataId: Int = -1
) {
    val noticeDataId: Int get() = dataId

    fun getNoticeType(): Int {
        return type
    }
}
