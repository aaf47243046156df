package startup

/** Posted when the home screen has started. */
class HomeStartEvent
