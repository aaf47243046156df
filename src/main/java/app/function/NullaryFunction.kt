package app.function

/** A function of no arguments returning [R]; classes implement it as a factory. */
typealias NullaryFunction<R> = () -> R
