package app.random

/** Kotlin's Random (the abstract generator and its default instance) under this name. */
typealias RandomGenerator = kotlin.random.Random
