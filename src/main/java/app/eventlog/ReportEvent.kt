/*
 * Tracking event returned by filterEvents when the level has the DETAIL bit.
 */
package app.eventlog

class ReportEvent(override val event: String) : EventInterface
