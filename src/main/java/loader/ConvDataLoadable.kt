package loader

/**
 * An invite page (recent conversations, followers) that reports each identity the user invites
 * from it; the hosting dialog registers the callback.
 */
interface ConvDataLoadable {
    fun setCallback(callback: (String) -> Unit)

    /** The same as [setCallback]. */
    fun setIdentityCallback(callback: (String) -> Unit) = setCallback(callback)
}
