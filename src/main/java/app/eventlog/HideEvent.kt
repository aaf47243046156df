/*
 * Tracking event returned by filterEvents when the level has the STORAGE bit.
 */
package app.eventlog

class HideEvent(override val event: String) : EventInterface
