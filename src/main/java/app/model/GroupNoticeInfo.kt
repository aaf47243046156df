/*
 * Holds a group notice's content and two integer flags read from JSON, where the value 1 means
 * read or within two weeks and any other value means not.
 */
package app.model

import app.common.flow.StringUtils
import com.google.gson.annotations.SerializedName

data class GroupNoticeInfo(
    @SerializedName("content")
    private val content: String?,
    @SerializedName("read")
    private var isRead: Int,
    @SerializedName("two_week")
    private val inTwoWeeks: Int
) {
    /**
     * Renamed for Java so that this property's getter does not clash with the explicit
     * getNoticeContent method.
     */
    @get:JvmName("noticeContentValue")
    val noticeContent: String? get() = getNoticeContent()


    fun getNoticeContent(): String? {
        return content
    }

    fun getInTwoWeeksValue(): Int {
        return inTwoWeeks
    }

    /**
     * Both must hold: the flag equals 1 and StringUtils.isNotEmpty accepts the content.
     */
    fun isInTwoWeeksWithContent(): Boolean {
        return inTwoWeeks == 1 && StringUtils.isNotEmpty(content)
    }

    fun isInTwoWeeks(): Boolean {
        return inTwoWeeks == 1
    }

    fun isRead(): Boolean {
        return isRead == 1
    }

    fun getReadFlag(): Int {
        return isRead
    }

    /**
     * Changes this instance in place; the read flag is the only mutable field.
     */
    fun markAsRead() {
        isRead = 1
    }

    fun setRead(isRead: Int) {
        this.isRead = isRead
    }
}
