package binding

/** The view binding of layout custom_design_interest_lang (app.ui.binding6) under the name its view imports. */
typealias CustomDesignInterestLangBinding = app.ui.binding6.CustomDesignInterestLangBinding
