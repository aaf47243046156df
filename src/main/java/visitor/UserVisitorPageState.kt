package visitor

/**
 * 来访页面的状态。
 */
data class UserVisitorPageState(
    val isVip: Boolean,
    val isLast: Boolean,
    val totalVisitorSize: Int,
    val freeUnlockSize: Int,
    val maxAvailableFreeUnlockIndex: Int,
    val title: String,
)
