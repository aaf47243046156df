package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** BRVAH's BaseQuickAdapter for subclasses that inflate their own rows (no layout id of its own). */
abstract class BaseLayoutAdapter<T, VH : BaseViewHolder> : BaseQuickAdapter<T, VH>(0)
