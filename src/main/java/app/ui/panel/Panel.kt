package app.ui.panel

/** One input panel of the panel switcher (panelSwitchHelper's PanelView) under this name. */
typealias Panel = com.effective.android.panel.view.panel.PanelView
