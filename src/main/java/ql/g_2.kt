package ql

// Marks a class whose Parcelable code is written out in full (the kotlinx.parcelize marker of the
// original build; the code it would generate stands in the class itself).
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class g_2
