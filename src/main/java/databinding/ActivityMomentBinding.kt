package databinding

/** The view binding of layout activity_moment (app.ui.binding6.ActivityMomentBinding) under the name its screen imports. */
typealias ActivityMomentBinding = app.ui.binding6.ActivityMomentBinding
