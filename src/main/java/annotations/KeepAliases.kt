package annotations

/** The names the code gives to androidx.annotation.Keep. */
typealias Keep2 = androidx.annotation.Keep
