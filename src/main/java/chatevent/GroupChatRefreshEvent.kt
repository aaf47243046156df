package chatevent

/** The group change event (app.event.GroupChangeEvent) under the name the family chat subscribes to. */
typealias GroupChatRefreshEvent = app.event.GroupChangeEvent
