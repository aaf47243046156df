package ql

// Marks a class whose Parcelable code is written out in full (the kotlinx.parcelize marker of the
// original build; the code it would generate stands in the class itself). androidx's Keep.
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class g_2

typealias g = g_2
typealias Keep = androidx.annotation.Keep
typealias Keep2 = androidx.annotation.Keep
