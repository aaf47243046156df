package adapter.diff

/** Told of each list change of a differ: BRVAH's ListChangeListener under this package's name. */
typealias ListChangeListener<T> = com.chad.library.adapter.base.diff.ListChangeListener<T>
