package app.floatwindow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Moves an in-app floating view between activities: attach puts it on top of the activity's
 * content (taking it off any previous parent first, keeping its layout params when they are frame
 * params), detach takes it off whatever holds it.
 */
object FloatWindowViewAttachHelper {

    @JvmStatic
    fun attach(activity: Activity?, view: View) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (view.parent === content) return
        detach(view)
        val params = view.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        content.addView(view, params)
    }

    @JvmStatic
    fun detach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
