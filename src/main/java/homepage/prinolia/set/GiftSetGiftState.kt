/*
 * Holds the immutable view state for one gift in a set, exposing its private constructor values
 * through read-only accessors and derived flags used by the gift adapter.
 */
package homepage.prinolia.set

data class GiftSetGiftState(
    private val id: Int,
    private val name: String,
    private val grade: Int,
    private val pic: String,
    private val srGradePic: String? = null,
    /**
     * 礼物是否收集
     */
    private val isCollected: Boolean = false,
    /**
     * 礼物的觉醒状态
     */
    private val awakenStatus: Int = 0
) {
    val awakenStatusCode: Int
        get() = awakenStatus

    val gradeLevel: Int
        get() = grade

    val giftIdNumber: Int
        get() = id

    fun getDisplayName(): String {
        return name
    }

    fun getImageUrl(): String {
        return pic
    }

    fun getSrGradePicUrl(): String? {
        return srGradePic
    }

    fun isGiftCollected(): Boolean {
        return isCollected
    }

    /**
     * Status 2 counts as fully awakened and status 1 as awakening. The default 0, or any other
     * value, leaves both flags false.
     */
    fun isAwakenedFully(): Boolean {
        return awakenStatus == 2
    }

    /**
     * Only grades above 5 count as high, so grade 5 is not high and grade 6 is.
     */
    val isHighGrade: Boolean
        get() = grade > 5

    val isAwakening:Boolean
        get() = awakenStatus == 1

}
