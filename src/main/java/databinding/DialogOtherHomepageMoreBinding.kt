package databinding

/** The view binding of layout dialog_other_homepage_more (app.ui.binding6.DialogOtherHomepageMoreBinding) under the name its screen imports. */
typealias DialogOtherHomepageMoreBinding = app.ui.binding6.DialogOtherHomepageMoreBinding
