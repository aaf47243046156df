/*
 * Callbacks for panel reset, opening, closing, and size changes, with old and new dimensions.
 */
package app.ui.listener

import app.ui.panel.Panel

interface PanelCallback {

    fun onPanelReset()

    fun onPanelOpened(panel: Panel?)

    fun onPanelSizeChanged(panel: Panel?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int)

    fun onPanelClosed()
}
