package service

/** Router service that hands the home screen its notice manager. */
interface HomeNoticeProvider {
    fun getNoticeManager(): HomeNoticeManager?
}
