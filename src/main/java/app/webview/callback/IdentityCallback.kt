package app.webview.callback

/**
 * Told when a web page asks to show a user, by the user's identity.
 */
interface IdentityCallback {
    fun onIdentityClick(identity: String?)
}
