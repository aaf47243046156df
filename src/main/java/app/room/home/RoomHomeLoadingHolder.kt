package app.room.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.libpag.PAGView
import Qh.a_2

class RoomHomeLoadingHolder : a_2() {
    /**
     * The id is generated once per holder, so k finds only this holder's PAGView.
     */
    private val loadingViewId = View.generateViewId()
    private var container: ViewGroup? = null

    override fun n(context: Context?, view: View?) {
        super.n(context, view)
        // A view that is not a ViewGroup gets no animation, and container stays null, so k has
        // nothing to stop.
        if (view is ViewGroup) {
            container = view
            val pagView = PAGView(context)
            pagView.id = loadingViewId
            view.addView(pagView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            pagView.path = "assets://pag_room_home_loading.pag"
            pagView.setRepeatCount(-1)
            pagView.setScaleMode(1)
            pagView.play()
        }
    }

    override fun k() {
        val pagView = container?.findViewById<PAGView>(loadingViewId)
        pagView?.stop()
        super.k()
    }

    override fun j(): Int = R.layout.pag_layout_room_home_loading
}
