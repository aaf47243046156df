package app.calc

/** androidx.window's WindowMetricsCalculator under the name the decorator interface uses. */
typealias Calculator = androidx.window.layout.WindowMetricsCalculator
