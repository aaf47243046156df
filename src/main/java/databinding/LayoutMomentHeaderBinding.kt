package databinding

/** The view binding of layout layout_moment_header (app.ui.binding6.LayoutMomentHeaderBinding) under the name its screen imports. */
typealias LayoutMomentHeaderBinding = app.ui.binding6.LayoutMomentHeaderBinding
