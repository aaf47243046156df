package databinding

/** The other-user homepage screen's views: app.binding4.HomepageBinding. */
typealias ActivityOtherHomepageV2Binding = app.binding4.HomepageBinding
