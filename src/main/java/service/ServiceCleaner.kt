package service

/** A router service that drops its per-user state when the user logs out. */
interface ServiceCleaner {
    fun clear()
}
