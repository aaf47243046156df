package androidx.lifecycle

/** ViewModel under its obfuscated name. */
typealias v0_2 = ViewModel
