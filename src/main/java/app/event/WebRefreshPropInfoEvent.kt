/*
 * Carries one non-null prop id, so events with equal ids are equal.
 */
package app.event

data class WebRefreshPropInfoEvent(val propId: String)
