package app.binding3

/** The view binding of layout lang_item (app.ui.binding6.LangItemBinding) under the name its screen imports. */
typealias ItemBinding = app.ui.binding6.LangItemBinding
