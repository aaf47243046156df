package app.room.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.callback.Callback
import org.libpag.PAGView

class RoomHomeLoadingHolder : Callback() {
    /**
     * The id is generated once per holder, so onRelease finds only this holder's PAGView.
     */
    private val loadingViewId = View.generateViewId()
    private var container: ViewGroup? = null

    override fun bindView(context: Context?, view: View?) {
        super.bindView(context, view)
        // A view that is not a ViewGroup gets no animation, and container stays null, so onRelease has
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

    override fun onRelease() {
        val pagView = container?.findViewById<PAGView>(loadingViewId)
        pagView?.stop()
        super.onRelease()
    }

    override fun getLayoutId(): Int = R.layout.pag_layout_room_home_loading
}
