package databinding

/** The view binding of layout noble_honor_dialog (app.ui.binding6.NobleHonorDialogBinding) under the name its screen imports. */
typealias NobleHonorDialogBinding = app.ui.binding6.NobleHonorDialogBinding
