package app.eventlog

/**
 * 埋点事件
 */
class ClickEvent(override val event: String) : EventInterface
