/*
 * Abstract activity base over BaseMsgProvider of ListItem that narrows the adapter to
 * SectionAdapter.
 */
package app.ui

import adapter.section.SectionAdapter
import adapter.item.ListItem

abstract class AdapterHostActivity : BaseMsgProvider<ListItem>() {

    @Suppress("INAPPLICABLE_JVM_NAME")
    override val adapter: SectionAdapter<*, *>?
        @JvmName("adapterOrNull") get() = super.adapter as? SectionAdapter<*, *>
}
