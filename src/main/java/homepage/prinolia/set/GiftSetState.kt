/*
 * Holds one gift set's display data together with a mutable read flag that the group adapter sets
 * after the first bind.
 */
package homepage.prinolia.set

data class GiftSetState(
    private val id: Int,

    private val titlePic: String,

    /**
     * 收集礼物数量
     */
    private val collectGiftNum: Int,

    /**
     * 总礼物数
     */
    private val totalGiftNum: Int,
    private val giftList: List<GiftSetGiftState>,
    /**
     * 插画
     */
    private val illustrationsPic: String? = null
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy, and a copy
     * starts again at null. Only an explicit false reads as unread, while null and true both read
     * as read.
     */
    private var readState: Boolean? = null

    val collectGiftCount: Int
        get() = collectGiftNum

    val giftListItems: List<GiftSetGiftState>
        get() = giftList

    fun getGiftSetNumber(): Int {
        return id
    }

    fun getIllustrationsPicUrl(): String? {
        return illustrationsPic
    }

    fun getTitlePicUrl(): String {
        return titlePic
    }

    val totalGiftCount: Int
        get() = totalGiftNum

    /**
     * Uses >=, so a set with 0 of 0 gifts, or with a count above the total, counts as complete.
     */
    val isAllCollected: Boolean
        get() = collectGiftNum >= totalGiftNum

    fun isRead(): Boolean {
        return readState != false
    }

    fun setRead(read: Boolean) {
        this.readState = read
    }
}
