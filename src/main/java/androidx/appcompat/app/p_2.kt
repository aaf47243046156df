package androidx.appcompat.app

/** AppCompatDialog under its obfuscated name. */
typealias p_2 = AppCompatDialog
