package app.model3

/**
 * 房间里面抽奖信息
 */
data class RoomLotteryInfo(
    /**
     * 类型
     */
    val type: Int,
    /**
     * 是否是可能存在
     */
    var isAvailable: Boolean,
    var asset: Int? = null,
    /**
     * 抽奖图片
     */
    var pic: String? = null
) {
    /** Builds an entry from the lottery flag the entrance view sets. */
    constructor(type: Int, isLottery: Boolean, pic: String?) : this(type, isLottery, null, pic)
}
