/*
 * Declares one method, setCallback, that takes a GuideCallback.
 */
package app.version.callback

interface GuideDisplayer {
    fun setCallback(callback: GuideCallback)
}
