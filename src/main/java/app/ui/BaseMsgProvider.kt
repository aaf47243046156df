package app.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Base of the list item providers: a BaseItemProvider that also offers the adapter it is
 * registered in as the property [adapter] (null until the provider is added to an adapter).
 */
abstract class BaseMsgProvider<T> : BaseItemProvider<T>() {

    // Named apart from BaseItemProvider.getAdapter() on the JVM; overrides take the same name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    open val adapter: BaseQuickAdapter<*, *>?
        @JvmName("adapterOrNull") get() = getAdapter()
}
