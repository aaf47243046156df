package app.prinolia.tab

/**
 * Counts shown on the gift wall detail's three tabs: collected gifts, gifts not yet collected and
 * the collected sets as "done/total".
 */
data class PrinoLiaTabState(
    val collectedNum: Int,
    val uncollectedNum: Int,
    val setText: String,
) {
    val titleCount: Int get() = collectedNum
    val count: Int get() = uncollectedNum
    val actionText: String get() = setText
}
