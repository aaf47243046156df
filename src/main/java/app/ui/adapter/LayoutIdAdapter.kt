/*
 * Base adapter whose rows all inflate the one layout returned by getLayoutId into a plain
 * BaseViewHolder.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.view.inflate2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LayoutIdAdapter<T> : BaseLayoutAdapter<T, BaseViewHolder>() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * viewType is ignored, so every row gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate2(getLayoutId()))
    }

}
