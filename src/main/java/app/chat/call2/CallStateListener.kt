/*
 * A fun interface, so a lambda supplies onCallStart; stop and resume default to no-ops.
 */
package app.chat.call2

/**
 * 通话状态listener
 * */
fun interface CallStateListener {
    fun onCallStart()
    fun onCallStop() {}
    fun onCallResume() {}
}
