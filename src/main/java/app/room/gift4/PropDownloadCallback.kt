package app.room.gift4

/** Told once the files of a prop download request are on disk. */
interface PropDownloadCallback {
    fun onComplete()
}
