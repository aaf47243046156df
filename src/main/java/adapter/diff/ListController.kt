package adapter.diff

/**
 * A differ that keeps an adapter's list and tells its listeners of each change.
 */
interface ListController<T> {
    fun addListener(listener: ListChangeListener<T>)
}
