/*
 * Declares a single init() hook for startup components to implement.
 */
package app.startup

/**
 * 初始化接口定义
 *
 */
interface Initializable {

    fun init()

}
