package util

/** The dp-to-px helper of app.helper under the name these callers import. */
typealias ScreenUtil = app.helper.SizeHelper
