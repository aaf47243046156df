package app.annotation

/** androidx.annotation.Keep under the name some classes import. */
typealias Keep = androidx.annotation.Keep
