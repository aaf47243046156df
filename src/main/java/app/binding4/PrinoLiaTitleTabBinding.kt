package app.binding4

/** The view binding of layout prino_lia_title_tab (app.ui.binding6.PrinoLiaTitleTabBinding) under the name its screen imports. */
typealias PrinoLiaTitleTabBinding = app.ui.binding6.PrinoLiaTitleTabBinding
