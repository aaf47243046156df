package app.binding4

/** The view binding of layout password_setup (app.ui.binding6.PasswordSetupBinding) under the name its screen imports. */
typealias PasswordSetupBinding = app.ui.binding6.PasswordSetupBinding
