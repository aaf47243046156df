/*
 * Tracking event returned by filterEvents when the level has the BASIC bit.
 */
package app.eventlog

class ShowEvent(override val event: String) : EventInterface
