package databinding

/** The view binding of layout fragment_homepage_v2 (app.ui.binding6.FragmentHomepageV2Binding) under the name its screen imports. */
typealias FragmentHomepageV2Binding = app.ui.binding6.FragmentHomepageV2Binding
