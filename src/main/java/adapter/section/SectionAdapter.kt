/*
 * Base adapter for lists that mix section header rows with ordinary rows of a ModeSelector type.
 * init registers the header layout, and the secondary constructor also registers a footer layout.
 * Header rows are marked as fixed view types and bound through convertSectionItem or
 * onBindSectionPayloads, while every other row goes to the base class.
 */
package adapter.section

import androidx.annotation.LayoutRes
import app.config.ModeSelector
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.JvmOverloads

/**
 * 只支持 ModeSelector 这种类型的数据类
 */
abstract class SectionAdapter<T : ModeSelector, VH : BaseViewHolder>
@JvmOverloads
constructor(@LayoutRes val sectionHeadResId: Int, data: MutableList<T>? = null) :
    BaseSectionAdapter<T, VH>(data) {

    companion object {
        /**
         * Type ids for header and footer rows, passed to addItemType and compared with
         * itemViewType when binding.
         */
        protected const val SECTION_HEADER_VIEW: Int = -99
        protected const val FOOTER_VIEW: Int = -100
    }

    init {
        // 给此类数据提供布局，此类数据我这里用的是 SECTION_HEADER_VIEW
        addItemType(SECTION_HEADER_VIEW, sectionHeadResId)
    }

    constructor(
        @LayoutRes sectionHeadResId: Int, @LayoutRes layoutResId:
        Int, data: MutableList<T>? = null
    ) : this(sectionHeadResId, data) {
        // The primary constructor runs first, so the header type is registered before the footer
        // type.
        addFooterLayout(layoutResId)
    }

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW
    }

    abstract fun convertSectionItem(helper: VH, item: T)

    open fun onBindSectionPayloads(helper: VH, item: T, payloads: List<Any>) {
        // Empty implementation
    }

    fun addFooterLayout(@LayoutRes layoutResId: Int) {
        addItemType(FOOTER_VIEW, layoutResId)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == SECTION_HEADER_VIEW) {
            // Adapter positions include header views, so headerLayoutCount is subtracted: with one
            // header view, position 3 maps to item 2. The early return keeps the base binding off
            // header rows.
            convertSectionItem(holder, getItem(position - headerLayoutCount) as T)
            return
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind, which the two-argument overload handles.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder.itemViewType == SECTION_HEADER_VIEW) {
            // Partial updates of header rows go to onBindSectionPayloads, which does nothing
            // unless overridden.
            onBindSectionPayloads(holder, getItem(position - headerLayoutCount) as T, payloads)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
