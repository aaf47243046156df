package databinding

/** The view binding of layout transparent_web (app.ui.binding6.TransparentWebBinding) under the name its screen imports. */
typealias TransparentWebBinding = app.ui.binding6.TransparentWebBinding
