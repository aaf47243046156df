package app.binding4

/** The view binding of layout password_input_b (app.ui.binding6.PasswordInputBinding2) under the name its screen imports. */
typealias PasswordInputBinding2 = app.ui.binding6.PasswordInputBinding2
