/*
 * Mutable record of one behavior event, with optional identity and data map.
 */
package app.model3

data class BehaviorReportCacheInfo(
    var event: String,
    var eventCreateTime: Int,
    var eventIdentity: String?,
    var eventDataMap: Map<String, Any?>?,
)
