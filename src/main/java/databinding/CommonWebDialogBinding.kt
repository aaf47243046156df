package databinding

/** The view binding of layout common_web_dialog (app.ui.binding6.CommonWebDialogBinding) under the name its screen imports. */
typealias CommonWebDialogBinding = app.ui.binding6.CommonWebDialogBinding
