package model

/** Asks the owner of a page to load its data again. */
fun interface ReloadListener {
    fun onRefresh()
}
