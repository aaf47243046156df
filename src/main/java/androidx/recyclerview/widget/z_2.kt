package androidx.recyclerview.widget

/** PagerSnapHelper under its obfuscated name. */
typealias z_2 = PagerSnapHelper
