package app.eventlog

/** One entry of the in-app event log: its text. */
interface EventInterface {
    val event: String
}
