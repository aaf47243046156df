package app.ui.binding5

/** The view binding of layout header_match (app.ui.binding6.HeaderMatchBinding) under the name its screen imports. */
typealias HeaderMatchBinding = app.ui.binding6.HeaderMatchBinding
