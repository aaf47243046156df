package binding

/** The view binding of layout edit_profile (app.ui.binding6.EditProfileBinding) under the name its screen imports. */
typealias ProfileSettingsBinding = app.ui.binding6.EditProfileBinding
