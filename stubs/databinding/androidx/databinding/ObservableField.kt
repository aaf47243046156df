// Stand-in for androidx.databinding.ObservableField (databinding-runtime is not served): holds the value it was given.
package androidx.databinding

open class ObservableField<T>(private val value: T?) {
    open fun get(): T? = value
}
