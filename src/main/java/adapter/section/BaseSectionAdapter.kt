package adapter.section

/** The adapter of items with several view types: BRVAH's BaseMultiItemQuickAdapter under this name. */
typealias BaseSectionAdapter<T, VH> = com.chad.library.adapter.base.BaseMultiItemQuickAdapter<T, VH>
