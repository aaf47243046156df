package ui.dialog

/**
 * description: 窗口的dismiss回调
 */
fun interface DismissListener {
    /**
     * A fun interface, so callers can pass a plain lambda.
     */
    fun onDismiss()
}
