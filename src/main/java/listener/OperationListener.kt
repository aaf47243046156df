package listener

/**
 * What a web page may ask of the screen that shows it: secure the window, hide the title bar,
 * close with a result or without, and restyle the system bars.
 */
interface OperationListener {

    fun onSecurityChanged(security: Boolean)

    fun hideTitleBar() {}

    fun onResult() {}

    fun finish()

    fun setSystemBarTheme(type: Int) {}
}
