package guide

/** The view binding of layout switch_open_guide (app.ui.binding6.SwitchOpenGuideBinding) under the name its screen imports. */
typealias SwitchOpenGuideBinding = app.ui.binding6.SwitchOpenGuideBinding
