package app.binding3

/** The view binding of layout toolbar_labels (app.ui.binding6.ToolbarLabelsBinding) under the name its screen imports. */
typealias ToolbarLabelsBinding = app.ui.binding6.ToolbarLabelsBinding
