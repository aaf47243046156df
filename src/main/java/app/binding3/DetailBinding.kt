package app.binding3

/** The view binding of layout lang_detail (app.ui.binding6.LangDetailBinding) under the name its screen imports. */
typealias DetailBinding = app.ui.binding6.LangDetailBinding
