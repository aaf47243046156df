/*
 * Tracking event returned by filterEvents when the level has the NETWORK bit.
 */
package app.eventlog

class ExposeEvent(override val event: String) : EventInterface
