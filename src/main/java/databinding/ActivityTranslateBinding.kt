package databinding

/** The view binding of layout activity_translate (app.ui.binding6.ActivityTranslateBinding) under the name its screen imports. */
typealias ActivityTranslateBinding = app.ui.binding6.ActivityTranslateBinding
