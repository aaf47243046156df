package event

/** Posted when the own user info should be read again. */
class UserInfoRefreshEvent
