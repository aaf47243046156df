/*
 * Registers a C2cActionListener, and each implementation decides how listeners are stored and
 * called.
 */
package app.chat.call2

/**
 * 监听注册
 * */
interface ListenerRegistry {
    fun registerListener(listener: C2cActionListener)

}
