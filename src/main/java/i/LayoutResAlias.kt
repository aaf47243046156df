package i

/** The name the code gives to androidx.annotation.LayoutRes. */
typealias I_2 = androidx.annotation.LayoutRes
