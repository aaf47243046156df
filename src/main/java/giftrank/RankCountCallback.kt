package giftrank

/** Told how many rows a gift ranking list has once it is loaded. */
fun interface RankCountCallback {
    fun onCount(length: Int)
}
