package R

/** Resource lookups that take a theme, known here under this name. */
typealias ResourceUtils = androidx.core.content.res.ResourcesCompat
