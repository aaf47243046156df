package databinding

/** The view binding of layout common_family_web (app.ui.binding6.CommonFamilyWebBinding) under the name its screen imports. */
typealias CommonFamilyWebBinding = app.ui.binding6.CommonFamilyWebBinding
