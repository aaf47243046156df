package gift

/**
 * The awakened gift that the gift-wall detail popup shows: its name, icon, grade (or grade picture),
 * price and the number still needed ([count]) out of the awakening total ([rank]).
 */
data class AwakenGift(
    val name: String?,
    val icon: String,
    val grade: Int,
    private val remaining: Int,
    val price: Int,
    val gradeSrUrl: String?,
    val rank: Int
) {
    fun count(): Int = remaining
}
