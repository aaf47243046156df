package app.binding4

/** The view binding of layout prino_lia_header (app.ui.binding6.PrinoLiaHeaderBinding) under the name its screen imports. */
typealias PrinoLiaHeaderBinding = app.ui.binding6.PrinoLiaHeaderBinding
