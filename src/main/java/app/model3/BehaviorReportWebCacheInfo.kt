/*
 * Mutable behavior event record whose event data is held as a single string.
 */
package app.model3

data class BehaviorReportWebCacheInfo(
    var event: String,
    var eventCreateTime: Int,
    var eventIdentity: String?,
    var eventDataJson: String?,
)
