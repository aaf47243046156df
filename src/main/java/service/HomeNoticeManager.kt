package service

/** The home screen's pending-notice checker. */
interface HomeNoticeManager {
    /** Checks again for notices waiting to be shown on home. */
    fun check()
}
