/*
 * Loading placeholder that adds a looping PAG animation to the inflated layout at bind time and
 * stops it on release. Dark mode selects which animation file plays.
 */
package app.match

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.loading.BaseLoadingItem
import org.libpag.PAGView

/**
 * 推荐模块加载布局
 */
class MatchLoadingItem(val darkMode: Boolean) : BaseLoadingItem() {

    /**
     * The generated id lets onRelease find the added PAGView again through parentView.
     */
    private val viewId = View.generateViewId()
    private var parentView: ViewGroup? = null

    override fun getLayoutId(): Int = R.layout.item_match_loading

    override fun onRelease() {
        val pagView = parentView?.findViewById<PAGView>(viewId)
        pagView?.stop()
        super.onRelease()
    }

    override fun onCheckView(context: Context, view: View): Boolean {
        return true
    }

    override fun bindView(context: Context?, view: View?) {
        super.bindView(context, view)
        // A view that is not a ViewGroup gets no animation, and parentView stays unset, so
        // onRelease stops nothing.
        if (view !is ViewGroup) return
        parentView = view

        val pagView = PAGView(context)
        pagView.id = viewId
        // A width and height of -1 are MATCH_PARENT, so the animation fills the parent.
        view.addView(pagView, ViewGroup.LayoutParams(-1, -1))

        pagView.setPath(
            if (darkMode) {
                "assets://pag_match_home_loading_dark.pag"
            } else {
                "assets://pag_match_home_loading.pag"
            }
        )
        pagView.repeatCount = -1
        pagView.scaleMode = 1
        pagView.play()
    }

}
