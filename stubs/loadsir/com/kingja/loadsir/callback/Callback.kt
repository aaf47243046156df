// Stand-in for LoadSir's state view (not served): a layout shown over a target view for one load state.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class Callback {

    fun interface OnReloadListener {
        fun onReload(v: View)
    }

    private var rootView: View? = null

    /** Layout of this state; 0 means the state has no view of its own. */
    open fun getLayoutId(): Int = 0

    open val isDismissible: Boolean get() = true

    /** True keeps the target visible under this state. */
    open val keepsTargetVisible: Boolean get() = false

    /** A tap on the state view; true when this state takes it and no reload is asked. */
    open fun shouldShowOnAttach(context: Context?, contentView: View?): Boolean = false

    /** Called once the state view exists. */
    open fun onContentViewCreated(context: Context?, contentView: View?) {}

    open fun applyStyle(context: Context?, contentView: View?) {}

    open fun bindView(context: Context?, view: View?) {}

    /** A tap on the state view; true when handled here, false to ask for a reload. */
    open fun onCheckView(context: Context, view: View): Boolean = false

    open fun onRelease() {}

    fun getRootView(context: Context, parent: ViewGroup, listener: OnReloadListener?): View {
        rootView?.let { return it }
        val id = getLayoutId()
        val view = if (id != 0) LayoutInflater.from(context).inflate(id, parent, false) else View(context)
        view.setOnClickListener { v ->
            if (!onCheckView(context, v) && !shouldShowOnAttach(context, v)) listener?.onReload(v)
        }
        rootView = view
        onContentViewCreated(context, view)
        applyStyle(context, view)
        bindView(context, view)
        return view
    }

    /** The state view, once created. */
    fun contentView(): View = rootView ?: throw IllegalStateException("state view not created")

    fun release() {
        onRelease()
        rootView = null
    }
}
