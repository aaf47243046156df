package app.binding3

/** The view binding of layout contact_picker (app.ui.binding6.ContactPickerBinding) under the name its screen imports. */
typealias ContactPickerBinding = app.ui.binding6.ContactPickerBinding
