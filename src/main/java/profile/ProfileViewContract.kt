package profile

/**
 * A tab page of a homepage: refresh redraws it from the data the homepage already holds, and
 * reloadData fetches its own data again. Pages override what they support.
 */
interface ProfileViewContract {

    fun refresh() {}

    fun reloadData() {}
}
